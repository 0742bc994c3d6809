/*
 * Callback told whether a distributor is available: it either shows the dialog or switches
 * useUnifiedPush off.
 */
package org.mozilla.fenix.settings

import androidx.appcompat.app.AlertDialog

class IronFoxSettingsFragmentLambda6(
    private val fragment: IronFoxSettingsFragment,
    private val builder: AlertDialog.Builder
) : (Boolean) -> Unit {
    override fun invoke(hasDistributor: Boolean) {
        // Without a distributor, the setting is cleared and no dialog appears.
        if (!hasDistributor) {
            fragment.getFragmentSettings().ironfox.useUnifiedPush = false
        } else {
            builder.show()
        }
    }

}
