/*
 * Computes the next AppState from the current one and an action, returning a copy or the same
 * instance and never changing it in place. Checklist updates reach tasks at top level and inside
 * groups, then recount progress.
 */
package org.mozilla.fenix.components.appstate

import org.mozilla.fenix.components.appstate.setup.checklist.ChecklistItem
import org.mozilla.fenix.components.appstate.setup.checklist.getTaskProgress

/**
 * Reduces the [AppState] for each [AppAction].
 */
internal object AppStoreReducer {
    /**
     * List minus element drops only the first equal entry: recentTabs [a, b, a] less a gives [b,
     * a]. A null checklist stays null under TaskPreferenceUpdated.
     */
    fun reduce(state: AppState, action: AppAction): AppState = when (action) {
        is AppAction.TopSitesChange -> state.copy(topSites = action.topSites)
        is AppAction.ModeChange -> state.copy(mode = action.mode)
        is AppAction.RecentTabsChange -> state.copy(recentTabs = action.recentTabs)
        is AppAction.RemoveRecentTab -> state.copy(recentTabs = state.recentTabs - action.recentTab)
        is AppAction.UpdateFirstFrameDrawn -> state
        is AppAction.SetupChecklistAction.Init -> state
        is AppAction.SetupChecklistAction.TaskPreferenceUpdated -> state.copy(
            setupChecklistState = state.setupChecklistState?.let { checklist ->
                val items = checklist.checklistItems.map { item ->
                    when (item) {
                        is ChecklistItem.Task -> item.update(action)
                        is ChecklistItem.Group -> item.copy(tasks = item.tasks.map { it.update(action) })
                    }
                }
                // Progress is recounted from the updated items: one done standalone task plus a
                // group of two with one done gives Progress(3, 2).
                checklist.copy(checklistItems = items, progress = items.getTaskProgress())
            },
        )
        is AppAction.SearchAction.SearchEnded -> state.copy(searchState = SearchState(isSearchActive = false))
    }

    /**
     * Returns the task itself when its type differs, so tasks of other types keep their state.
     */
    private fun ChecklistItem.Task.update(action: AppAction.SetupChecklistAction.TaskPreferenceUpdated) =
        if (type == action.taskType) copy(isCompleted = action.prefValue) else this
}
