/*
 * Lists the secure screen's actions in three groups: the unlock tap, the steps of one
 * authentication run, and the screen leaving composition.
 */
package org.mozilla.fenix.settings.biometric.ui.state

import mozilla.components.lib.state.Action

/**
 * Actions of the locked (secure) screen.
 */
sealed interface SecureScreenAction : Action {
    sealed interface UnlockScreenAction : SecureScreenAction {
        data object UnlockTapped : UnlockScreenAction
    }

    /**
     * Started, followed by Succeeded or Failed, marks one run of the authentication prompt.
     */
    sealed interface AuthenticationFlowAction : SecureScreenAction {
        data object Started : AuthenticationFlowAction
        data object Succeeded : AuthenticationFlowAction
        data object Failed : AuthenticationFlowAction
    }

    sealed interface LifecycleAction : SecureScreenAction {
        data object OnDispose : LifecycleAction
    }
}
