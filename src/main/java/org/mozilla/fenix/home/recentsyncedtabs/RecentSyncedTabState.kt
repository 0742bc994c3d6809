package org.mozilla.fenix.home.recentsyncedtabs

/**
 * Tabs from the user's other devices shown on the home screen.
 */
sealed interface RecentSyncedTabState {
    data object None : RecentSyncedTabState
    data class Success(val tabs: List<RecentSyncedTab>) : RecentSyncedTabState
}

/**
 * A tab open on another device.
 */
data class RecentSyncedTab(val title: String, val url: String)
