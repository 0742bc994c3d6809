package org.mozilla.fenix.browser.browsingmode

/**
 * Whether the app browses in normal or private mode.
 */
enum class BrowsingMode {
    Normal,
    Private,
}
