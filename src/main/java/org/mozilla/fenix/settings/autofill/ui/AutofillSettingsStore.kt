package org.mozilla.fenix.settings.autofill.ui

import mozilla.components.lib.state.Action
import mozilla.components.lib.state.State
import mozilla.components.lib.state.Store

/**
 * Actions of the autofill settings screen.
 */
sealed interface AutofillSettingsAction : Action

/**
 * The add-card entry was tapped: the card editor opens.
 */
data object AddCardClicked : AutofillSettingsAction

data class AutofillSettingsState(val isAddingCard: Boolean = false) : State

class AutofillSettingsStore(
    initialState: AutofillSettingsState = AutofillSettingsState(),
) : Store<AutofillSettingsState, AutofillSettingsAction>(initialState, ::reduce)

private fun reduce(state: AutofillSettingsState, action: AutofillSettingsAction) = when (action) {
    AddCardClicked -> state.copy(isAddingCard = true)
}
