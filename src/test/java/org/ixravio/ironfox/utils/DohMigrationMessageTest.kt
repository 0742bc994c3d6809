/*
 * Checks the start-up DoH message that HomeActivity shows, and the Compose message screen behind
 * it. start builds a fresh HomeActivity and returns only a dialog that appeared during that start,
 * so a test can tell whether the message came back. Clearing default shared preferences makes the
 * message show again, which ties its acknowledgement to those preferences.
 */
package org.ixravio.ironfox.utils

import android.app.Dialog
import android.view.ViewGroup.LayoutParams
import androidx.compose.ui.platform.ComposeView
import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.HomeActivity
import org.mozilla.fenix.R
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
        // Counts the dialogs already shown so that earlier activities' dialogs are skipped.
        // singleOrNull yields null when no new dialog is showing, or when more than one is.
        val before = ShadowDialog.getShownDialogs().size
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        idleFrames()
        return ShadowDialog.getShownDialogs().drop(before).singleOrNull { it.isShowing }
    }

    /**
     * Clicks the one merged semantics node with this label in the dialog's window. The dialog must
     * then be closed.
     */
    private fun Dialog.acknowledgeWith(label: String) {
        window!!.decorView.semanticsNodes(merged = true).single { it.label == label }.click()
        assertFalse(isShowing)
    }

    @Test
    fun `the DoH message shows at start until its button or close icon acknowledges it`() {
        start()!!.acknowledgeWith("OK")
        assertNull(start())

        // commit rather than apply, so the clear is written before the next start reads the
        // preferences.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit()
        start()!!.acknowledgeWith("Close")
        assertNull(start())
    }

    @Test
    fun `closing a message runs only its dismiss callback, not its action`() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Dismisses the start-up message so that the latest dialog afterwards is the one
        // IFMessageScreen opens.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        val calls = mutableListOf<String>()
        // The button has dismiss = true, yet only the close icon is clicked, so only onDismiss may
        // fire.
        val state = IFMessageState("Title", "Text", R.drawable.ironfox_doh_migration_image, IFMessageButton("Go", dismiss = true))
        activity.addContentView(
            ComposeView(activity).apply {
                setContent { IFMessageScreen(state, onDismiss = { calls += "dismiss" }, onPrimaryClick = { calls += "action" }) }
            },
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT),
        )
        idleFrames()
        ShadowDialog.getLatestDialog().window!!.decorView.semanticsNodes(merged = true).single { it.label == "Close" }.click()
        assertEquals(listOf("dismiss"), calls)
    }
}
