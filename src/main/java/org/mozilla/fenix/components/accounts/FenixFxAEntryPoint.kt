package org.mozilla.fenix.components.accounts

/**
 * Where a sync sign-in was started from.
 */
enum class FenixFxAEntryPoint {
    BookmarkView,
}
