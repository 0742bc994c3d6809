package org.mozilla.fenix.home.bookmarks

/**
 * A bookmark shown in the home screen's recent bookmarks.
 */
data class RecentBookmark(val title: String?, val url: String?)
