// Stand-in for the components library's engine actions: loads, reloads and stops, carried out by the engine middleware.
package mozilla.components.browser.state.action

import mozilla.components.concept.engine.EngineSession

sealed class EngineAction : BrowserAction() {
    data class LoadUrlAction(val tabId: String, val url: String) : EngineAction()

    data class ReloadAction(val tabId: String) : EngineAction()

    data class StopLoadingAction(val tabId: String) : EngineAction()

    data class LinkEngineSessionAction(val tabId: String, val engineSession: EngineSession) : EngineAction()
}
