// Stand-in for the components library's session state: what every tab-like session has.
package mozilla.components.browser.state.state

interface SessionState {
    val id: String
    val content: ContentState
    val engineState: EngineState
}
