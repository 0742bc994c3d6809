// Stand-in for the components library's fact: one thing a component reports about its use.
package mozilla.components.support.base.facts

data class Fact(val component: String, val action: Action, val item: String)
