package org.mozilla.fenix.components.appstate

import mozilla.components.feature.tab.collections.TabCollection
import mozilla.components.feature.top.sites.TopSite
import mozilla.components.lib.state.State
import org.mozilla.fenix.browser.browsingmode.BrowsingMode
import org.mozilla.fenix.components.appstate.setup.checklist.SetupChecklistState
import org.mozilla.fenix.home.bookmarks.RecentBookmark
import org.mozilla.fenix.home.recentsyncedtabs.RecentSyncedTabState
import org.mozilla.fenix.home.recenttabs.RecentTab
import org.mozilla.fenix.home.recentvisits.RecentlyVisitedItem

/**
 * The app's state: what the home screen shows, and the browsing mode.
 */
data class AppState(
    val mode: BrowsingMode = BrowsingMode.Normal,
    val collections: List<TabCollection> = emptyList(),
    val topSites: List<TopSite> = emptyList(),
    val recentTabs: List<RecentTab> = emptyList(),
    val recentBookmarks: List<RecentBookmark> = emptyList(),
    val recentHistory: List<RecentlyVisitedItem> = emptyList(),
    val recentSyncedTabState: RecentSyncedTabState = RecentSyncedTabState.None,
    val setupChecklistState: SetupChecklistState? = null,
    @JvmField val searchState: SearchState = SearchState(),
) : State

/**
 * Whether a search is under way.
 */
data class SearchState(@JvmField val isSearchActive: Boolean = false)
