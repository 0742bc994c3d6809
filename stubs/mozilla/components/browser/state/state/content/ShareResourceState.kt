// Stand-in for the components library's shared resource: something a tab asks to share.
package mozilla.components.browser.state.state.content

sealed class ShareResourceState {
    data class InternetResource(
        val url: String,
        val referrerUrl: String? = null,
        val private: Boolean = false,
    ) : ShareResourceState()
}
