/*
 * Holds the app-wide navigation action that opens the sync sign-in destination; its arguments
 * bundle carries the entry point under the key entrypoint and is rebuilt on each read.
 */
package org.mozilla.fenix

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import org.mozilla.fenix.components.accounts.FenixFxAEntryPoint

class NavGraphDirections private constructor() {
    data class ActionGlobalTurnOnSync(val entrypoint: FenixFxAEntryPoint) : NavDirections {
        override val actionId: Int = R.id.action_global_turnOnSync
        override val arguments: Bundle get() = bundleOf("entrypoint" to entrypoint)
    }
}
