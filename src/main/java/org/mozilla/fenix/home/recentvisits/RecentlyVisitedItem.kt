package org.mozilla.fenix.home.recentvisits

/**
 * An entry of the home screen's recently visited section.
 */
sealed interface RecentlyVisitedItem {
    data class RecentHistoryHighlight(val title: String, val url: String) : RecentlyVisitedItem
}
