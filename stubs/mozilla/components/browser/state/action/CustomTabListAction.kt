// Stand-in for the components library's custom tab list actions: custom tabs that other apps open, and their removal.
package mozilla.components.browser.state.action

import mozilla.components.browser.state.state.CustomTabSessionState

sealed class CustomTabListAction : BrowserAction() {
    data class AddCustomTabAction(val tab: CustomTabSessionState) : CustomTabListAction()

    data class RemoveCustomTabAction(val tabId: String) : CustomTabListAction()
}
