/*
 * A dialog fragment whose only button is Not now, which runs TranslationsLambda1. Every dismissal,
 * whatever caused it, ends in onDismissed, so the callback must be set before the dialog can close
 * or the default empty one runs.
 */
package mozilla.components.feature.sitepermissions

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import org.mozilla.fenix.R
import org.mozilla.fenix.nimbus.TranslationsLambda1

/**
 * Asks whether a site may send notifications; "Not now" dismisses it and [onDismissed] answers the site.
 */
class NotificationPermissionDialogFragment : DialogFragment() {
    var onDismissed: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.site_permissions_notification_title)
            .setNegativeButton(R.string.site_permissions_not_now) { _, _ -> TranslationsLambda1(this, 1).invoke() }
            .create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal handling.
        onDismissed()
    }
}
