// Stand-in for the components library's prompt choice: one entry of a choice prompt.
package mozilla.components.concept.engine.prompt

data class Choice(val id: String, val label: String)
