package mozilla.components.feature.password.importer

import mozilla.components.lib.state.Action
import mozilla.components.lib.state.State
import mozilla.components.lib.state.Store

/**
 * Actions of the passwords import screen.
 */
sealed class PasswordsImporterAction : Action {
    data object ImportCanceled : PasswordsImporterAction()
}

/**
 * State of the passwords import screen: whether the user canceled the import.
 */
data class PasswordsImporterState(val canceled: Boolean = false) : State

/**
 * Store of the passwords import screen.
 */
class PasswordsImporterStore : Store<PasswordsImporterState, PasswordsImporterAction>(
    PasswordsImporterState(),
    { state, action ->
        when (action) {
            PasswordsImporterAction.ImportCanceled -> state.copy(canceled = true)
        }
    },
)
