/*
 * Tests the IronFox settings screen as reached from the home screen. openSettings stores the DoH
 * migration as acknowledged, builds HomeActivity, clicks the settings button and returns the nav
 * host's current fragment. waitFor polls the main looper for the results of background work. Each
 * test toggles preferences by key and then checks the stored settings, toasts, handler callbacks,
 * dialogs or started activities.
 */
package org.mozilla.fenix.settings

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper.getMainLooper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import androidx.preference.TwoStatePreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.ixravio.ironfox.utils.DOH_MIGRATION_ACKNOWLEDGED
import org.mozilla.fenix.HomeActivity
import org.mozilla.fenix.R
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Opens the settings screen from the home screen's button. */
fun openSettings(): IronFoxSettingsFragment {
    // commit() writes synchronously, so the acknowledged flag is already stored when HomeActivity
    // is built below.
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putBoolean(DOH_MIGRATION_ACKNOWLEDGED, true).commit()
    val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    activity.findViewById<View>(R.id.settingsButton)!!.performClick()
    shadowOf(getMainLooper()).idle()
    val host = activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
    return host.childFragmentManager.primaryNavigationFragment as IronFoxSettingsFragment
}

/** Runs the main looper until [condition] holds (background work posts back to it). */
fun waitFor(condition: () -> Boolean) {
    // Gives up after 30 seconds, when check throws IllegalStateException with "timed out". Each
    // round runs the main looper and then sleeps 10 ms so that background threads can post to it.
    val end = System.currentTimeMillis() + 30_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(getMainLooper()).idle()
        Thread.sleep(10)
    }
}

@RunWith(RobolectricTestRunner::class)
class IronFoxSettingsFragmentTest {
    /**
     * Throws NullPointerException when no preference has the key.
     */
    private fun IronFoxSettingsFragment.click(key: String) = findPreference<Preference>(key)!!.performClick()

    @Test
    fun `restart-required switch is stored and posts its restart, others post nothing`() {
        val fragment = openSettings()
        val ironfox = fragment.getFragmentSettings().ironfox
        // One click toggles the switch, so reading false afterwards means it started true; showing
        // no toast means this key needs no restart.
        fragment.click("ironfox_history_enabled")
        assertFalse(ironfox.historyEnabled)
        assertEquals(0, ShadowToast.shownToastCount())

        fragment.click("ironfox_javascript_enabled")
        assertFalse(ironfox.javascriptEnabled)
        assertEquals("A restart is required", ShadowToast.getTextOfLatestToast())
        // The restart is posted to the fragment's handler as IronFoxSettingsFragmentOnResume1_1;
        // removing all callbacks keeps it from running after the test.
        assertTrue(fragment.handler.hasCallbacks(IronFoxSettingsFragmentOnResume1_1))
        fragment.handler.removeCallbacksAndMessages(null)
    }

    @Test
    fun `UnifiedPush switches back off without a distributor and asks with one`() {
        val fragment = openSettings()
        val ironfox = fragment.getFragmentSettings().ironfox
        fragment.click("ironfox_use_unifiedpush")
        // Without a distributor, the switch is turned back off by background work, so the test
        // polls instead of checking right away.
        waitFor { !ironfox.useUnifiedPush }
        assertFalse(fragment.findPreference<TwoStatePreference>("ironfox_use_unifiedpush")!!.isChecked)

        val distributor = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "org.example.distributor"; name = "Receiver" }
        }
        // Registering a resolver for the UNIFIEDPUSH_REGISTER intent makes the package manager
        // report one distributor, so the next click keeps the switch on and shows a dialog.
        shadowOf(fragment.requireContext().packageManager)
            .addResolveInfoForIntent(Intent(IronFoxSettingsFragment.UNIFIEDPUSH_REGISTER), distributor)
        fragment.click("ironfox_use_unifiedpush")
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ironfox.useUnifiedPush)
        (ShadowDialog.getLatestDialog() as AlertDialog).dismiss()
    }

    @Test
    fun `updater switch is stored and the tracking protection link opens its article`() {
        val fragment = openSettings()
        // Keys here come from string resources, unlike the literal keys used above.
        fragment.click(fragment.getString(R.string.pref_key_updater_enabled))
        assertFalse(fragment.getFragmentSettings().ironfox.updaterEnabled)

        fragment.click(fragment.getString(R.string.pref_key_tracking_protection))
        shadowOf(getMainLooper()).idle()
        // The tracking protection screen replaces settings as the primary fragment of the same
        // fragment manager.
        val tracking = fragment.parentFragmentManager.primaryNavigationFragment as TrackingProtectionFragment
        tracking.findPreference<Preference>(tracking.getString(R.string.pref_key_tracking_protection_learn_more))!!.performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse(tracking.getString(R.string.tracking_protection_sumo_url)), intent.data)
    }
}
