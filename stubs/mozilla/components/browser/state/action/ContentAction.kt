// Stand-in for the components library's content actions: the page's url, loading state, prompt requests, place in
// its history and autoplay media.
package mozilla.components.browser.state.action

import mozilla.components.concept.engine.prompt.PromptRequest

sealed class ContentAction : BrowserAction() {
    data class UpdateUrlAction(val sessionId: String, val url: String) : ContentAction()

    data class UpdateLoadingStateAction(val sessionId: String, val loading: Boolean) : ContentAction()

    data class UpdatePromptRequestAction(val sessionId: String, val promptRequest: PromptRequest) : ContentAction()

    data class ConsumePromptRequestAction(val sessionId: String, val promptRequest: PromptRequest) : ContentAction()

    data class UpdateAutoplayMediaAction(val sessionId: String) : ContentAction()

    data class UpdateHistoryIndexAction(val sessionId: String, val index: Int) : ContentAction()
}
