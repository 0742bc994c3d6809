package org.mozilla.fenix.browser.store

import mozilla.components.lib.state.Action
import mozilla.components.lib.state.State
import mozilla.components.lib.state.Store

/**
 * Whether the page can be shown in reader view, and whether it is.
 */
data class ReaderModeStatus(val isAvailable: Boolean = false, val isActive: Boolean = false)

/**
 * State of the browser screen.
 */
data class BrowserScreenState(val readerModeStatus: ReaderModeStatus = ReaderModeStatus()) : State

/**
 * Actions of the browser screen.
 */
sealed class BrowserScreenAction : Action {
    data class ReaderModeStatusUpdated(val readerModeStatus: ReaderModeStatus) : BrowserScreenAction()
}

/**
 * Store of the browser screen.
 */
class BrowserScreenStore : Store<BrowserScreenState, BrowserScreenAction>(
    BrowserScreenState(),
    { state, action ->
        when (action) {
            is BrowserScreenAction.ReaderModeStatusUpdated -> state.copy(readerModeStatus = action.readerModeStatus)
        }
    },
)
