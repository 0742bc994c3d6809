// Stand-in for the components library's action marker: what a Store reduces.
package mozilla.components.lib.state

interface Action
