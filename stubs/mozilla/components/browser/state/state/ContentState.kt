// Stand-in for the components library's content state: what the page of a session shows and asks.
package mozilla.components.browser.state.state

import mozilla.components.browser.state.state.content.ShareResourceState
import mozilla.components.concept.engine.prompt.PromptRequest

data class ContentState(
    val url: String,
    val title: String = "",
    val private: Boolean = false,
    val loading: Boolean = false,
    val promptRequests: List<PromptRequest> = emptyList(),
    @JvmField val firstContentfulPaint: Boolean = false,
    val share: ShareResourceState? = null,
    val autoplayMedia: Boolean = false,
    val historyIndex: Int = 0,
)
