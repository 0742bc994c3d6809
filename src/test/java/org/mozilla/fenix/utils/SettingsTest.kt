/*
 * Checks the app's Settings against two sources. A flag written to the LocalNimbus file supplies a
 * setting's value until the setting is stored, and after that the stored value wins. A private tab
 * opened from the home screen shows the browser secure screen exactly while
 * privateBrowsingLockedEnabled is true.
 */
package org.mozilla.fenix.utils

import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.BrowserApplication
import org.mozilla.fenix.HomeActivity
import org.mozilla.fenix.R
import org.mozilla.fenix.nimbus.LocalNimbus
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication() as BrowserApplication
    private val settings = app.components.settings

    @Test
    fun `a setting follows its experiment flag until stored`() {
        // The JSON maps the feature name to enabled true, which the setting returns while nothing
        // is stored.
        File(app.filesDir, LocalNimbus.FILE_NAME).writeText("""{"fx-suggest": {"enabled": true}}""")
        assertTrue(settings.enableFxSuggest)
        settings.enableFxSuggest = false
        assertFalse(settings.enableFxSuggest)
    }

    @Test
    fun `a member from a flag lambda follows its flag until stored`() {
        // The same rule holds for a member whose default comes from a flag lambda rather than a
        // direct flag read.
        File(app.filesDir, LocalNimbus.FILE_NAME).writeText("""{"terms-of-use-prompt": {"enabled": true}}""")
        assertTrue(settings.isTermsOfUsePromptEnabled)
        settings.isTermsOfUsePromptEnabled = false
        assertFalse(settings.isTermsOfUsePromptEnabled)
    }

    @Test
    fun `the browser screen locks and unlocks a private tab as the lock setting changes`() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        activity.requireViewById<CompoundButton>(R.id.homePrivate).isChecked = true
        activity.requireViewById<EditText>(R.id.homeUrl).setText("https://example.org/")
        activity.requireViewById<View>(R.id.homeGo).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val secureScreen = activity.requireViewById<View>(R.id.browserSecureScreen)
        assertEquals(View.GONE, secureScreen.visibility)

        // The browser screen observes each change, and idling the looper afterwards lets the
        // visibility update.
        settings.privateBrowsingLockedEnabled = true
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, secureScreen.visibility)
        settings.privateBrowsingLockedEnabled = false
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, secureScreen.visibility)
    }
}
