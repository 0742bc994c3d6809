// Stand-in for the components library's tab: a session state with an id.
package mozilla.components.browser.state.state

import java.util.UUID

data class TabSessionState(
    override val id: String = UUID.randomUUID().toString(),
    override val content: ContentState,
    override val engineState: EngineState = EngineState(),
) : SessionState
