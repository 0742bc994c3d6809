/*
 * Walks from the home screen's settings button into the IP protection screen, all inside one
 * NavHostFragment, then uses that screen. A long press on its title opens a debug dialog tracked
 * by showDebugDialog. The turn-on button moves to the unavailable destination and records no
 * metric value. Its back button returns to settings.
 */
package org.mozilla.fenix.settings

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.GleanMetrics.Vpn
import org.mozilla.fenix.HomeActivity
import org.mozilla.fenix.R
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class IPProtectionFragmentTest {
    @Test
    fun `IP protection from settings - debug dialog, proxy unavailable dialog with its metric, back`() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        activity.requireViewById<View>(R.id.settingsButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The nav host's primary navigation fragment holds the current destination only after the
        // looper has run the navigation posted by the click.
        val settings = navHost.childFragmentManager.primaryNavigationFragment as IronFoxSettingsFragment
        settings.findPreference<Preference>(activity.getString(R.string.pref_key_ip_protection))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = navHost.childFragmentManager.primaryNavigationFragment as IPProtectionFragment
        val view = fragment.requireView()

        view.requireViewById<View>(R.id.ip_protection_title).performLongClick()
        assertTrue(fragment.showDebugDialog)
        ShadowDialog.getLatestDialog().dismiss()
        // The looper is idled after dismissing so that any dismiss handling posted to it has run
        // before the flag is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(fragment.showDebugDialog)

        view.requireViewById<View>(R.id.ip_protection_turn_on).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The metric is defined disabled, so the recording is dropped.
        assertNull(Vpn.proxyUnavailable.testGetValue())
        assertEquals(R.id.ip_protection_unavailable, navHost.navController.currentDestination?.id)

        // The unavailable destination is popped first, so the back button below acts from the IP
        // protection screen and must lead to the settings destination.
        navHost.navController.popBackStack()
        view.requireViewById<View>(R.id.ip_protection_back).performClick()
        assertEquals(R.id.settingsFragment, navHost.navController.currentDestination?.id)
    }
}
