/*
 * Draws the locked screen and reports its events to the caller through onAction. authenticateUser
 * runs the system prompt and reports one Boolean result. The screen itself holds no state and only
 * reads state.
 */
package org.mozilla.fenix.settings.biometric.ui

import android.content.Context
import android.hardware.biometrics.BiometricManager.Authenticators
import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.res.stringResource
import org.mozilla.fenix.R
import org.mozilla.fenix.components.menu.MenuDialogDeleteDataLambda
import org.mozilla.fenix.components.menu.MenuDialogSummarizationLambda
import org.mozilla.fenix.settings.biometric.ui.state.SecureScreenAction
import org.mozilla.fenix.settings.biometric.ui.state.SecureScreenState

/**
 * The locked private browsing screen: its unlock button starts the authentication.
 */
@Composable
fun SecureScreen(state: SecureScreenState, onAction: (SecureScreenAction) -> Unit) {
    // Keyed on onAction, so the dispose action runs both when the screen leaves composition and
    // when a different onAction is passed in.
    DisposableEffect(onAction) {
        onDispose { MenuDialogSummarizationLambda(onAction, 1)() }
    }
    Column {
        Text(stringResource(R.string.secure_screen_locked))
        // enabled follows isAuthenticating, so the button cannot start a second prompt while one
        // is in progress.
        Button(onClick = { MenuDialogDeleteDataLambda(onAction, 1)() }, enabled = !state.isAuthenticating) {
            Text(stringResource(R.string.secure_screen_unlock))
        }
    }
}

/**
 * Asks the device to confirm the user with biometrics or the screen lock.
 */
fun Context.authenticateUser(onResult: (Boolean) -> Unit) {
    BiometricPrompt.Builder(this)
        .setTitle(getString(R.string.secure_screen_unlock))
        .setAllowedAuthenticators(Authenticators.BIOMETRIC_WEAK or Authenticators.DEVICE_CREDENTIAL)
        .build()
        .authenticate(
            CancellationSignal(),
            mainExecutor,
            object : BiometricPrompt.AuthenticationCallback() {
                // Only success and error report back. A rejected biometric attempt on its own
                // leaves the prompt open and calls neither. Both callbacks run on the main
                // executor.
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = onResult(true)
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) = onResult(false)
            },
        )
}
