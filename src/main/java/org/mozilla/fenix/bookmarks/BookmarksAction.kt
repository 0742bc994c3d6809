/*
 * Defines the actions a BookmarksStore accepts, nesting commands on the current selection under
 * MultiSelect; because the interfaces are sealed, the reducer's when covers every case without an
 * else.
 */
package org.mozilla.fenix.bookmarks

import mozilla.components.lib.state.Action

sealed interface BookmarksAction : Action

data object CloseClicked : BookmarksAction

data object RootOverflowMenuClicked : BookmarksAction

sealed interface BookmarksListMenuAction : BookmarksAction {
    data object SelectAll : BookmarksListMenuAction

    sealed interface MultiSelect : BookmarksListMenuAction {
        data object MoveClicked : MultiSelect
        data object OpenInNormalTabsClicked : MultiSelect
        data object OpenInPrivateTabsClicked : MultiSelect
        data object DeleteClicked : MultiSelect
    }
}
