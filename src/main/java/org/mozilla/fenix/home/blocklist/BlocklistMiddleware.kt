/*
 * Intercepts app actions before the reducer. Top-site and recent-tab updates are passed on with
 * blocklisted entries removed. A recent-tab removal is passed on unchanged after its URL is
 * blocklisted. Every other action passes through untouched.
 */
package org.mozilla.fenix.home.blocklist

import mozilla.components.lib.state.Middleware
import mozilla.components.lib.state.MiddlewareContext
import org.mozilla.fenix.components.appstate.AppAction
import org.mozilla.fenix.components.appstate.AppState
import org.mozilla.fenix.home.recenttabs.RecentTab

/**
 * Drops blocklisted entries from what reaches the app state, and blocklists the recent tabs the user removes.
 */
class BlocklistMiddleware(private val blocklistHandler: BlocklistHandler) : Middleware<AppState, AppAction> {
    override fun invoke(
        context: MiddlewareContext<AppState, AppAction>,
        next: (AppAction) -> Unit,
        action: AppAction,
    ) {
        // Exactly one action goes to next each time. Recent tabs pass both the exact filter and
        // the page-level filter; top sites pass only the exact one.
        next(
            when (action) {
                is AppAction.TopSitesChange -> action.copy(topSites = blocklistHandler.filterTopSites(action.topSites))
                is AppAction.RecentTabsChange -> action.copy(
                    recentTabs = blocklistHandler.filterContileRecentTab(
                        blocklistHandler.filterRecentTab(action.recentTabs),
                    ),
                )
                is AppAction.RemoveRecentTab -> action.also {
                    val tab = it.recentTab
                    // also runs before next is called, so the URL is blocklisted before the
                    // reducer handles the removal.
                    if (tab is RecentTab.Tab) blocklistHandler.addUrlToBlocklist(tab.state.content.url)
                }
                else -> action
            },
        )
    }
}
