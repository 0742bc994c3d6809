/*
 * Reduces the locked screen's actions into SecureScreenState, while AuthenticationMiddleware
 * reacts to the unlock tap. The reducer leaves the tap itself unchanged. The middleware starts a
 * prompt only when the screen is still locked and no run is in progress, and it dispatches the
 * outcome back into the store.
 */
package org.mozilla.fenix.settings.biometric.ui.state

import mozilla.components.lib.state.Middleware
import mozilla.components.lib.state.MiddlewareContext
import mozilla.components.lib.state.State
import mozilla.components.lib.state.Store
import org.mozilla.fenix.components.menu.MenuDialogHomepageLambda
import org.mozilla.fenix.components.menu.MenuDialogSettingsLambda
import org.mozilla.fenix.components.menu.MenuDialogSummarizerLambda
import org.mozilla.fenix.settings.biometric.ui.state.SecureScreenAction.AuthenticationFlowAction
import org.mozilla.fenix.settings.biometric.ui.state.SecureScreenAction.LifecycleAction
import org.mozilla.fenix.settings.biometric.ui.state.SecureScreenAction.UnlockScreenAction

/**
 * Starts locked and not authenticating. reduce never sets isLocked back to true.
 */
data class SecureScreenState(
    val isLocked: Boolean = true,
    val isAuthenticating: Boolean = false,
) : State

/**
 * The secure screen's store: unlocking asks [authenticate] to confirm the user, and its result
 * unlocks the screen or leaves it locked.
 */
class SecureScreenStore(
    initialState: SecureScreenState = SecureScreenState(),
    authenticate: (onResult: (Boolean) -> Unit) -> Unit,
) : Store<SecureScreenState, SecureScreenAction>(initialState, ::reduce, listOf(AuthenticationMiddleware(authenticate)))

private fun reduce(state: SecureScreenState, action: SecureScreenAction) = when (action) {
    /**
     * The tap changes no state. AuthenticationMiddleware acts on it.
     */
    UnlockScreenAction.UnlockTapped -> state
    AuthenticationFlowAction.Started -> state.copy(isAuthenticating = true)
    AuthenticationFlowAction.Succeeded -> state.copy(isLocked = false, isAuthenticating = false)
    /**
     * Failure and leaving the screen both end the run but keep the screen locked, so the unlock
     * button is enabled again.
     */
    AuthenticationFlowAction.Failed, LifecycleAction.OnDispose -> state.copy(isAuthenticating = false)
}

private class AuthenticationMiddleware(
    private val authenticate: (onResult: (Boolean) -> Unit) -> Unit,
) : Middleware<SecureScreenState, SecureScreenAction> {
    override fun invoke(
        context: MiddlewareContext<SecureScreenState, SecureScreenAction>,
        next: (SecureScreenAction) -> Unit,
        action: SecureScreenAction,
    ) {
        // The action is passed on first, so context.state below already reflects it.
        next(action)
        // Returns for any other action, for an unlocked screen, and for a tap while a run is in
        // progress, so repeated taps do not open a second prompt.
        if (action != UnlockScreenAction.UnlockTapped || !context.state.isLocked || context.state.isAuthenticating) return
        // Dispatches go back through the store, and so through this middleware again.
        val onAction: (SecureScreenAction) -> Unit = { context.store.dispatch(it) }
        MenuDialogSettingsLambda(onAction, 1)()
        // The callback can arrive later, from the prompt. Success and failure each dispatch
        // through onAction via their own lambda.
        authenticate { succeeded ->
            if (succeeded) MenuDialogSummarizerLambda(onAction, 1)() else MenuDialogHomepageLambda(onAction, 1)()
        }
    }
}
