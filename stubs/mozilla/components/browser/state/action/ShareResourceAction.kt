// Stand-in for the components library's share actions: a tab asks to share a resource.
package mozilla.components.browser.state.action

import mozilla.components.browser.state.state.content.ShareResourceState

sealed class ShareResourceAction : BrowserAction() {
    data class AddShareAction(val tabId: String, val resource: ShareResourceState) : ShareResourceAction()
}
