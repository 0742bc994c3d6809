/*
 * Keeps a blocklist of URLs in settings and filters home-screen lists against it. Each plain
 * filter drops entries whose URL is in the list exactly. The Contile variants compare URLs with
 * their fragment and query removed. Synced tab state collapses to None when filtering leaves no
 * tabs.
 */
package org.mozilla.fenix.home.blocklist

import mozilla.components.feature.top.sites.TopSite
import org.mozilla.fenix.home.bookmarks.RecentBookmark
import org.mozilla.fenix.home.recentsyncedtabs.RecentSyncedTabState
import org.mozilla.fenix.home.recenttabs.RecentTab
import org.mozilla.fenix.home.recentvisits.RecentlyVisitedItem
import org.mozilla.fenix.utils.Settings

/**
 * Keeps the URLs the user removed from the home screen, and drops them from what the home screen shows.
 * The Contile filters also drop those pages reached with other query parameters (as sponsored links are).
 */
class BlocklistHandler(private val settings: Settings) {
    fun addUrlToBlocklist(url: String) {
        // Reads the settings value, adds the URL and writes the result back, so each call updates
        // settings at once.
        settings.homescreenBlocklist = settings.homescreenBlocklist + url
    }

    fun filterTopSites(topSites: List<TopSite>) = topSites.filterNot { isBlocked(it.url) }

    fun filterRecentBookmark(bookmarks: List<RecentBookmark>) = bookmarks.filterNot { isBlocked(it.url) }

    fun filterRecentTab(tabs: List<RecentTab>) = tabs.filterNot { isBlocked(it.url) }

    fun filterContileRecentTab(tabs: List<RecentTab>) = tabs.filterNot { isContileBlocked(it.url) }

    fun filterRecentHistory(items: List<RecentlyVisitedItem>) = items.filterNot { isBlocked(it.url) }

    fun filterContileRecentlyVisited(items: List<RecentlyVisitedItem>) = items.filterNot { isContileBlocked(it.url) }

    fun filterRecentSyncedTabState(state: RecentSyncedTabState) = state.filter(::isBlocked)

    fun filterContileRecentSyncedTab(state: RecentSyncedTabState) = state.filter(::isContileBlocked)

    /**
     * A Success whose tabs are all blocked becomes None, so this never returns an empty Success;
     * None passes through.
     */
    private fun RecentSyncedTabState.filter(blocked: (String?) -> Boolean) = when (this) {
        is RecentSyncedTabState.Success -> tabs.filterNot { blocked(it.url) }
            .let { if (it.isEmpty()) RecentSyncedTabState.None else RecentSyncedTabState.Success(it) }
        RecentSyncedTabState.None -> this
    }

    private fun isBlocked(url: String?) = url != null && url in settings.homescreenBlocklist

    private fun isContileBlocked(url: String?) =
        url != null && settings.homescreenBlocklist.any { it.page() == url.page() }

    /**
     * Cuts at '#' first and then at '?': a.com/p?q#f becomes a.com/p?q and then a.com/p.
     */
    private fun String.page() = substringBefore('#').substringBefore('?')

    private val RecentTab.url
        get() = when (this) {
            is RecentTab.Tab -> state.content.url
        }

    private val RecentlyVisitedItem.url
        get() = when (this) {
            is RecentlyVisitedItem.RecentHistoryHighlight -> url
        }
}
