/*
 * onViewCreated wires the back button, the title and the turn-on button to actions, and the
 * showDebugDialog property shows or dismisses a single debug dialog.
 * IPProtectionUnavailableDialogFragment is a separate alert with only an OK button.
 */
package org.mozilla.fenix.settings

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import org.mozilla.fenix.R
import org.mozilla.fenix.components.ComponentsExternalSyntheticLambda19
import org.mozilla.fenix.components.ComponentsExternalSyntheticLambda2
import org.mozilla.fenix.components.ComponentsExternalSyntheticLambda20
import org.mozilla.fenix.components.ComponentsExternalSyntheticLambda23

/**
 * The IP protection screen. This build has no IP protection proxy, so turning it on reports the proxy
 * unavailable. A long press on the title opens the debug dialog.
 */
class IPProtectionFragment : Fragment(R.layout.fragment_ip_protection) {
    private var debugDialog: AlertDialog? = null

    /**
     * Setting it to true shows the dialog and setting it to false dismisses any open one; the new
     * value is stored before either happens.
     */
    var showDebugDialog = false
        set(value) {
            field = value
            if (value) showDebug() else debugDialog?.dismiss()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireViewById throws if the layout lacks this id.
        view.requireViewById<View>(R.id.ip_protection_back).setOnClickListener {
            ComponentsExternalSyntheticLambda19(this, 1).invoke()
        }
        view.requireViewById<View>(R.id.ip_protection_title).setOnLongClickListener {
            ComponentsExternalSyntheticLambda2(this, 1).invoke()
            // Returning true marks the long press as handled.
            true
        }
        view.requireViewById<View>(R.id.ip_protection_turn_on).setOnClickListener {
            ComponentsExternalSyntheticLambda23(this, 2).invoke()
        }
    }

    private fun showDebug() {
        // Setting the property to true twice still shows one dialog. A dismissed dialog reports
        // that it is not showing, so a new one is built.
        if (debugDialog?.isShowing == true) return
        debugDialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.ip_protection_debug_title)
            .setMessage(R.string.ip_protection_debug_message)
            .setOnDismissListener { ComponentsExternalSyntheticLambda20(this, 1).invoke() }
            .show()
    }

    override fun onDestroyView() {
        // Dismisses any open debug dialog when the view goes away, before the superclass call.
        showDebugDialog = false
        super.onDestroyView()
    }
}

/**
 * Tells that the IP protection proxy is not available.
 */
class IPProtectionUnavailableDialogFragment : DialogFragment() {
    /**
     * Uses create rather than show, because the DialogFragment shows the dialog itself, and the OK
     * button only closes it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setTitle(R.string.ip_protection_unavailable_title)
        .setMessage(R.string.ip_protection_unavailable_message)
        .setPositiveButton(android.R.string.ok, null)
        .create()
}
