// Stand-in for the components library's custom tab: a session another app opened.
package mozilla.components.browser.state.state

import java.util.UUID

data class CustomTabSessionState(
    override val id: String = UUID.randomUUID().toString(),
    override val content: ContentState,
    override val engineState: EngineState = EngineState(),
) : SessionState
