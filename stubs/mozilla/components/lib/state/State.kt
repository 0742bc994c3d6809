// Stand-in for the components library's state marker: what a Store holds.
package mozilla.components.lib.state

interface State
