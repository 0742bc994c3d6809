package org.ixravio.ironfox.utils

import android.app.Dialog
import androidx.preference.PreferenceManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.HomeActivity
import org.mozilla.fenix.compose.click
import org.mozilla.fenix.compose.idleFrames
import org.mozilla.fenix.compose.label
import org.mozilla.fenix.compose.semanticsNodes
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DohMigrationMessageTest {
    private fun start(): Dialog? {
        val before = ShadowDialog.getShownDialogs().size
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        idleFrames()
        return ShadowDialog.getShownDialogs().drop(before).singleOrNull { it.isShowing }
    }

    private fun Dialog.acknowledgeWith(label: String) {
        window!!.decorView.semanticsNodes(merged = true).single { it.label == label }.click()
        assertFalse(isShowing)
    }

    @Test
    fun `the DoH message shows at start until its button or close icon acknowledges it`() {
        start()!!.acknowledgeWith("OK")
        assertNull(start())

        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit()
        start()!!.acknowledgeWith("Close")
        assertNull(start())
    }
}
