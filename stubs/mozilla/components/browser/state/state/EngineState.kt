// Stand-in for the components library's engine state: the engine session linked to a tab.
package mozilla.components.browser.state.state

import mozilla.components.concept.engine.EngineSession

data class EngineState(
    @JvmField val engineSession: EngineSession? = null,
    @JvmField val crashed: Boolean = false,
)
