/*
 * Opens settings subscreens by preference key and checks what they show. The tracking test loads a
 * data: page with two web scripts into a new tab through the browser store. The engine session
 * records each such script as a blocked tracker. The blocked trackers preference then shows their
 * count, today's date and their URLs. The password import test checks that cancel returns to
 * settings.
 */
package org.mozilla.fenix.settings

import android.os.Looper.getMainLooper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import mozilla.components.browser.state.action.EngineAction
import mozilla.components.browser.state.action.TabListAction
import mozilla.components.browser.state.state.ContentState
import mozilla.components.browser.state.state.TabSessionState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.R
import org.mozilla.fenix.ext.components
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.DateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    /**
     * Clicks the preference for the resource key, runs the looper so that the navigation
     * completes, and returns the new current destination.
     */
    private fun IronFoxSettingsFragment.open(key: Int): Fragment {
        findPreference<Preference>(getString(key))!!.performClick()
        shadowOf(getMainLooper()).idle()
        return parentFragmentManager.primaryNavigationFragment!!
    }

    private fun IronFoxSettingsFragment.blockedTrackers() = (open(R.string.pref_key_tracking_protection) as TrackingProtectionFragment)
        .run { findPreference<Preference>(getString(R.string.pref_key_tracking_protection_blocked))!! }

    @Test
    fun `tracking protection shows how many trackers were blocked since when, and which`() {
        val settings = openSettings()
        assertEquals("No trackers blocked yet", settings.blockedTrackers().title)

        // The tab must be in the store before LoadUrlAction targets it by id.
        val store = settings.requireContext().components.core.store
        val tab = TabSessionState(content = ContentState("about:blank"))
        store.dispatch(TabListAction.AddTabAction(tab))
        store.dispatch(
            EngineAction.LoadUrlAction(
                tab.id,
                """data:text/html,<script src="https://ads.example/a.js"></script><script src="https://px.example/p.js"></script>""",
            ),
        )
        // Going back and reopening builds the tracking screen again after the load has recorded
        // its trackers.
        settings.findNavController().popBackStack()
        shadowOf(getMainLooper()).idle()
        val blocked = settings.blockedTrackers()
        // The expected title uses today's date in the default date format.
        assertEquals("2 trackers blocked since ${DateFormat.getDateInstance().format(Date())}", blocked.title)
        assertEquals("https://ads.example/a.js\nhttps://px.example/p.js", blocked.summary)
    }

    @Test
    fun `import passwords opens its screen, whose cancel closes it`() {
        val settings = openSettings()
        val importer = settings.open(R.string.pref_key_import_passwords) as PasswordsImporterFragment
        importer.requireView().requireViewById<View>(R.id.passwordsImporterCancel).performClick()
        shadowOf(getMainLooper()).idle()
        assertSame(settings, settings.parentFragmentManager.primaryNavigationFragment)
    }
}
