package org.mozilla.fenix.home.recenttabs

import mozilla.components.browser.state.state.TabSessionState

/**
 * A tab shown in the home screen's recent tabs.
 */
sealed interface RecentTab {
    data class Tab(val state: TabSessionState) : RecentTab
}
