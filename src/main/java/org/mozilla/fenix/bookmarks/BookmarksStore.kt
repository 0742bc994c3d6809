/*
 * Holds the bookmarks read from storage once, when the store is built, plus the current selection.
 * Each action passes the sideEffects middleware first, which deletes from storage, adds tabs to
 * the BrowserStore or calls the screen's callbacks, and then goes on to reduce for the new state.
 */
package org.mozilla.fenix.bookmarks

import mozilla.components.browser.state.action.TabListAction
import mozilla.components.browser.state.state.ContentState
import mozilla.components.browser.state.state.TabSessionState
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.browser.storage.sync.PlacesBookmarksStorage
import mozilla.components.concept.storage.BookmarkNode
import mozilla.components.lib.state.Middleware
import mozilla.components.lib.state.State
import mozilla.components.lib.state.Store

data class BookmarksState(
    val bookmarkItems: List<BookmarkNode>,
    val selectedItems: List<BookmarkNode> = emptyList(),
) : State

/**
 * The bookmarks list: deletes and opens the selected bookmarks; closing and the root menu are left to the screen.
 */
class BookmarksStore(
    storage: PlacesBookmarksStorage,
    browserStore: BrowserStore,
    onClose: () -> Unit = {},
    onRootOverflowMenu: () -> Unit = {},
) : Store<BookmarksState, BookmarksAction>(
    BookmarksState(storage.getBookmarks()),
    ::reduce,
    listOf(sideEffects(storage, browserStore, onClose, onRootOverflowMenu)),
)

/**
 * The selection is read before next(action), so delete and open act on the items chosen before
 * reduce drops or clears them.
 */
private fun sideEffects(
    storage: PlacesBookmarksStorage,
    browserStore: BrowserStore,
    onClose: () -> Unit,
    onRootOverflowMenu: () -> Unit,
): Middleware<BookmarksState, BookmarksAction> = { context, next, action ->
    val selected = context.state.selectedItems
    when (action) {
        // One deleteNode per selected guid; an empty selection deletes nothing.
        BookmarksListMenuAction.MultiSelect.DeleteClicked -> selected.forEach { storage.deleteNode(it.guid) }
        BookmarksListMenuAction.MultiSelect.OpenInNormalTabsClicked,
        BookmarksListMenuAction.MultiSelect.OpenInPrivateTabsClicked,
        -> selected.forEach {
            val private = action == BookmarksListMenuAction.MultiSelect.OpenInPrivateTabsClicked
            // Each selected bookmark becomes its own new tab with its url and title, private only
            // for the private action.
            browserStore.dispatch(TabListAction.AddTabAction(TabSessionState(content = ContentState(it.url, it.title, private))))
        }
        CloseClicked -> onClose()
        RootOverflowMenuClicked -> onRootOverflowMenu()
        else -> Unit
    }
    next(action)
}

// The plain storage has no folders, so there is nowhere to move bookmarks to.
private fun reduce(state: BookmarksState, action: BookmarksAction): BookmarksState = when (action) {
    BookmarksListMenuAction.SelectAll -> state.copy(selectedItems = state.bookmarkItems)
    // Building a fresh state drops the selection too; e.g. A, B, C with B selected leaves A, C and
    // nothing selected.
    BookmarksListMenuAction.MultiSelect.DeleteClicked ->
        BookmarksState(state.bookmarkItems - state.selectedItems.toSet())
    BookmarksListMenuAction.MultiSelect.OpenInNormalTabsClicked,
    BookmarksListMenuAction.MultiSelect.OpenInPrivateTabsClicked,
    -> state.copy(selectedItems = emptyList())
    // Move changes nothing here and falls to else in sideEffects, so it has no effect at all.
    BookmarksListMenuAction.MultiSelect.MoveClicked, CloseClicked, RootOverflowMenuClicked -> state
}
