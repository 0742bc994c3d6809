// Stand-in for the components library's browser state: the open tabs, which one is selected, and the custom tabs.
package mozilla.components.browser.state.state

import mozilla.components.lib.state.State

data class BrowserState(
    val tabs: List<TabSessionState> = emptyList(),
    val selectedTabId: String? = null,
    val customTabs: List<CustomTabSessionState> = emptyList(),
) : State
