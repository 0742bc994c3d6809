// Stand-in for the components library's browser state selectors.
package mozilla.components.browser.state.selector

import mozilla.components.browser.state.state.BrowserState
import mozilla.components.browser.state.state.SessionState
import mozilla.components.browser.state.state.TabSessionState

val BrowserState.selectedTab: TabSessionState?
    get() = selectedTabId?.let { findTab(it) }

fun BrowserState.findTab(tabId: String): TabSessionState? = tabs.firstOrNull { it.id == tabId }

fun BrowserState.findCustomTabOrSelectedTab(customTabId: String? = null): SessionState? =
    if (customTabId != null) customTabs.firstOrNull { it.id == customTabId } else selectedTab

fun BrowserState.findTabOrCustomTabOrSelectedTab(tabId: String? = null): SessionState? =
    if (tabId != null) findTab(tabId) ?: customTabs.firstOrNull { it.id == tabId } else selectedTab
