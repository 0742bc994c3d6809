package org.mozilla.fenix.utils

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.BrowserApplication
import org.mozilla.fenix.nimbus.LocalNimbus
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
        File(app.filesDir, LocalNimbus.FILE_NAME).writeText("""{"fx-suggest": {"enabled": true}}""")
        assertTrue(settings.enableFxSuggest)
        settings.enableFxSuggest = false
        assertFalse(settings.enableFxSuggest)
    }

    @Test
    fun `a watched-keys listener hears only its keys`() {
        var calls = 0
        settings.addWatchedKeysListener(listOf("pref_key_tab_strip")) { calls++ }
        settings.showSetupChecklist = true
        settings.isTabStripEnabled = true
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, calls)
    }
}
