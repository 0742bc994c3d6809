package org.mozilla.fenix.library.history

import mozilla.components.lib.state.Action
import mozilla.components.lib.state.State
import mozilla.components.lib.state.Store

/**
 * The history screen's state: whether there is no history to show.
 */
data class HistoryFragmentState(val isEmpty: Boolean) : State

/**
 * Actions of the history screen.
 */
sealed class HistoryFragmentAction : Action {
    data class ChangeEmptyState(val isEmpty: Boolean) : HistoryFragmentAction()
}

/**
 * The history screen's store.
 */
class HistoryFragmentStore(initialState: HistoryFragmentState) :
    Store<HistoryFragmentState, HistoryFragmentAction>(initialState, ::historyStateReducer)

private fun historyStateReducer(state: HistoryFragmentState, action: HistoryFragmentAction) = when (action) {
    is HistoryFragmentAction.ChangeEmptyState -> state.copy(isEmpty = action.isEmpty)
}
