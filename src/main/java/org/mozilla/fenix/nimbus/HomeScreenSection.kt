/*
 * Lists home screen sections. enumValue matches kebab-case text exactly, so "top-sites" gives
 * TOP_SITES and "Top-Sites" gives null.
 */
package org.mozilla.fenix.nimbus

enum class HomeScreenSection {
    TOP_SITES,
    RECENT_TABS,
    BOOKMARKS,
    HISTORY,
    ;

    companion object {
        fun enumValue(value: String): HomeScreenSection? = entries.firstOrNull { it.enumKey == value }
    }
}
