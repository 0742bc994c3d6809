package org.mozilla.fenix.ext

import mozilla.components.browser.state.state.BrowserState
import org.mozilla.fenix.home.recenttabs.RecentTab

/**
 * The recent tab the home screen offers to go back to: the selected normal tab, else the last normal tab.
 */
fun BrowserState.asRecentTabs(): List<RecentTab> {
    val tab = tabs.firstOrNull { it.id == selectedTabId && !it.content.private }
        ?: tabs.lastOrNull { !it.content.private }
    return listOfNotNull(tab?.let { RecentTab.Tab(it) })
}
