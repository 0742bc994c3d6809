/*
 * Checks the unlock flow of SecureScreenStore. A dispatch through MenuDialogDeleteDataLambda
 * leaves the store locked and authenticating. The authentication callback captured from the
 * store's constructor then decides the final state.
 */
package org.mozilla.fenix.settings.biometric

import org.junit.Assert.assertEquals
import org.junit.Test
import org.mozilla.fenix.components.menu.MenuDialogDeleteDataLambda
import org.mozilla.fenix.settings.biometric.ui.state.SecureScreenState
import org.mozilla.fenix.settings.biometric.ui.state.SecureScreenStore

class SecureScreenStoreTest {
    private fun unlock(succeeds: Boolean): SecureScreenState {
        var answer: ((Boolean) -> Unit)? = null
        val store = SecureScreenStore { answer = it }
        MenuDialogDeleteDataLambda(store::dispatch, 1).invoke()
        assertEquals(SecureScreenState(isLocked = true, isAuthenticating = true), store.state)
        // Answering clears the authenticating flag: true unlocks, while false stays locked.
        answer!!(succeeds)
        return store.state
    }

    @Test
    fun `unlocking succeeds or fails with the authentication`() {
        assertEquals(SecureScreenState(isLocked = false), unlock(true))
        assertEquals(SecureScreenState(isLocked = true), unlock(false))
    }
}
