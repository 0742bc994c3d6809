// Stand-in for the components library's fact actions: what a user did with a component.
package mozilla.components.support.base.facts

enum class Action { CONFIRM }
