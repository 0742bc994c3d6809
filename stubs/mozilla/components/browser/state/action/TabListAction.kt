// Stand-in for the components library's tab list actions.
package mozilla.components.browser.state.action

import mozilla.components.browser.state.state.TabSessionState

sealed class TabListAction : BrowserAction() {
    data class AddTabAction(val tab: TabSessionState, val select: Boolean = false) : TabListAction()

    data class SelectTabAction(val tabId: String) : TabListAction()

    object RemoveAllTabsAction : TabListAction()
}
