/*
 * Checks the browser toolbar: focus changes on the address field, loading a new address with the
 * IME Go action, the trackers-blocked count, and back and forward within one tab. Search endings
 * are counted from log lines tagged AppStore with the message SearchEnded. page() pairs the
 * selected tab's URL with its history index.
 */
package org.mozilla.fenix.browser

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import mozilla.components.browser.state.selector.selectedTab
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.HomeActivity
import org.mozilla.fenix.R
import org.mozilla.fenix.ext.components
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class BrowserNavigationTest {
    @Test
    fun `the address ends an abandoned search and loads a page, back and forward move in the tab's history`() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val first = "data:text/html,<p>One</p>"
        val second = """data:text/html,<script src="https://tracker.example/t.js"></script>"""
        activity.requireViewById<EditText>(R.id.homeUrl).setText(first)
        activity.requireViewById<View>(R.id.homeGo).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val store = activity.components.core.store
        val url = activity.requireViewById<EditText>(R.id.browserUrl)
        val trackers = activity.requireViewById<TextView>(R.id.browserTrackers)
        val back = activity.requireViewById<View>(R.id.browserBack)
        fun page() = store.state.selectedTab!!.content.let { it.url to it.historyIndex }
        fun searchesEnded() = ShadowLog.getLogsForTag("AppStore").count { it.msg == "SearchEnded" }
        assertEquals(activity.getString(R.string.browser_nav_trackers_blocked, 0), trackers.text.toString())

        url.requestFocus()
        assertEquals(0, searchesEnded())
        // The back button takes no touch focus by default. Allowing it lets focus leave the
        // address field, which ends the search that focusing the field began.
        back.isFocusableInTouchMode = true
        back.requestFocus()
        assertEquals(1, searchesEnded())

        url.requestFocus()
        url.setText(second)
        // IME_ACTION_GO loads the typed address in the same tab, moving the history index from 0
        // to 1. The tracker script counts as one blocked tracker.
        url.onEditorAction(EditorInfo.IME_ACTION_GO)
        assertEquals(second to 1, page())
        assertEquals(activity.getString(R.string.browser_nav_trackers_blocked, 1), trackers.text.toString())

        // Back restores the first page at index 0 and writes its URL back into the address field.
        back.performClick()
        assertEquals(first to 0, page())
        assertEquals(first, url.text.toString())
        activity.requireViewById<View>(R.id.browserForward).performClick()
        assertEquals(second to 1, page())
        // Only the earlier focus loss logged SearchEnded. Loading from the address and moving
        // through history added none.
        assertEquals(1, searchesEnded())
    }
}
