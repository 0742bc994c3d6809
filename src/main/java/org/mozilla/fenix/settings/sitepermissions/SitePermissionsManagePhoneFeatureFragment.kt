/*
 * Shows two radio buttons for the camera's default and writes the choice to
 * Settings.blockCameraByDefault as soon as it changes.
 */
package org.mozilla.fenix.settings.sitepermissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import org.mozilla.fenix.R
import org.mozilla.fenix.nimbus.LnaBlockingLambda2
import org.mozilla.fenix.utils.Settings

/** The camera's site-permission default: ask to allow, or blocked. */
class SitePermissionsManagePhoneFeatureFragment : Fragment() {
    /**
     * Resolved on first use through LnaBlockingLambda2. onCreateView casts it to Settings, so any
     * other type throws there.
     */
    val settings by lazy(LnaBlockingLambda2(this, 1))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val settings = settings as Settings
        val group = RadioGroup(requireContext())
        group.addView(RadioButton(requireContext()).apply { id = R.id.phone_feature_ask; setText(R.string.phone_feature_ask_to_allow) })
        group.addView(RadioButton(requireContext()).apply { id = R.id.phone_feature_blocked; setText(R.string.phone_feature_blocked) })
        // The initial check runs before the listener is attached, so showing the stored value
        // writes nothing back.
        group.check(if (settings.blockCameraByDefault) R.id.phone_feature_blocked else R.id.phone_feature_ask)
        // Any checked id other than the blocked one stores false, which is ask to allow.
        group.setOnCheckedChangeListener { _, checkedId ->
            settings.blockCameraByDefault = checkedId == R.id.phone_feature_blocked
        }
        return group
    }
}
