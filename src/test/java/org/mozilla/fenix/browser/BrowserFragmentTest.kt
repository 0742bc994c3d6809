/*
 * Tests the browser screen reached by typing into the home URL field and pressing Go. The first
 * test follows a page alert through its dialog into the engine session's recorded answers, then
 * toggles reader view and closes back to home. The second test checks that a private tab stays
 * covered by the secure screen while the private browsing lock is on. Compose parts of that screen
 * are reached through merged semantics nodes.
 */
package org.mozilla.fenix.browser

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import mozilla.components.browser.engine.gecko.GeckoEngineSession
import mozilla.components.browser.state.selector.selectedTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.HomeActivity
import org.mozilla.fenix.R
import org.mozilla.fenix.compose.click
import org.mozilla.fenix.compose.idleFrames
import org.mozilla.fenix.compose.semanticsNodes
import org.mozilla.fenix.ext.components
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class BrowserFragmentTest {
    @Test
    fun `a page opened from home shows its prompt, gets the answer, and offers reader view`() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        activity.requireViewById<EditText>(R.id.homeUrl).setText("data:text/html,<script>alert('Hi')</script>")
        activity.requireViewById<View>(R.id.homeGo).performClick()
        // Idling lets the page load so its alert prompt reaches the store and shows a dialog.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Hi", shadowOf(dialog).message)
        // OK answers the alert: the session records true and the tab's prompt request is removed.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tab = activity.components.core.store.state.selectedTab!!
        assertEquals(listOf(true), (tab.engineState.engineSession as GeckoEngineSession).answers)
        assertTrue(tab.content.promptRequests.isEmpty())

        // Reader view is offered for this page. Clicking it switches the button to the
        // close-reader-view label.
        val readerMode = activity.requireViewById<Button>(R.id.browserReaderMode)
        assertEquals(View.VISIBLE, readerMode.visibility)
        readerMode.performClick()
        assertEquals(activity.getString(R.string.browser_screen_close_reader_view), readerMode.text)

        // Closing the browser returns to home, where the Go button exists again.
        activity.requireViewById<View>(R.id.browserClose).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.findViewById(R.id.homeGo))
    }

    @Test
    fun `a private tab stays behind the secure screen while the lock is on`() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The lock is enabled before the private tab opens.
        activity.components.settings.privateBrowsingLockedEnabled = true
        activity.requireViewById<CompoundButton>(R.id.homePrivate).isChecked = true
        activity.requireViewById<EditText>(R.id.homeUrl).setText("https://example.org/")
        activity.requireViewById<View>(R.id.homeGo).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.components.core.store.state.selectedTab!!.content.private)
        val secureScreen = activity.requireViewById<View>(R.id.browserSecureScreen)
        assertEquals(View.VISIBLE, secureScreen.visibility)
        idleFrames()
        // Clicks the first merged node that carries an onClick action.
        secureScreen.semanticsNodes(merged = true).first { it.config.contains(SemanticsActions.OnClick) }.click()
        idleFrames()
        // Unlocking has started: the screen stays locked and waits for the device's answer.
        assertTrue(secureScreen.semanticsNodes(merged = true).any { it.config.contains(SemanticsProperties.Disabled) })
        assertEquals(View.VISIBLE, secureScreen.visibility)
    }
}
