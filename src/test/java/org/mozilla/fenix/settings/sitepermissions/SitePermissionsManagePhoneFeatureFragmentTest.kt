/*
 * Opens the camera permission screen from settings and checks that its radio buttons write
 * straight to Settings.blockCameraByDefault. The value starts false, blocked sets it to true, and
 * ask sets it back to false.
 */
package org.mozilla.fenix.settings.sitepermissions

import android.os.Looper.getMainLooper
import android.widget.RadioButton
import androidx.preference.Preference
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.R
import org.mozilla.fenix.settings.openSettings
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SitePermissionsManagePhoneFeatureFragmentTest {
    @Test
    fun `camera rule opened from settings is stored in Settings`() {
        val settingsScreen = openSettings()
        val settings = settingsScreen.getFragmentSettings()
        settingsScreen.findPreference<Preference>(settingsScreen.getString(R.string.pref_key_phone_feature_camera))!!
            .performClick()
        shadowOf(getMainLooper()).idle()
        // The camera screen becomes the current fragment of the settings screen's own fragment
        // manager once the looper has run.
        val fragment = settingsScreen.parentFragmentManager.primaryNavigationFragment
            as SitePermissionsManagePhoneFeatureFragment
        assertFalse(settings.blockCameraByDefault)
        // No looper idling happens between the clicks and the checks, so each click writes the
        // value synchronously.
        fragment.requireView().requireViewById<RadioButton>(R.id.phone_feature_blocked).performClick()
        assertTrue(settings.blockCameraByDefault)
        fragment.requireView().requireViewById<RadioButton>(R.id.phone_feature_ask).performClick()
        assertFalse(settings.blockCameraByDefault)
    }
}
