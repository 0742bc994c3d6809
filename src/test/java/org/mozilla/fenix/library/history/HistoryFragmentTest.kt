/*
 * Opens the history screen from the home screen's history button and reads the rows of its list as
 * plain text. One test loads two URLs in a selected tab through the browser store and expects both
 * as rows, newest first, with the empty view hidden. The other test expects no rows and the empty
 * view shown.
 */
package org.mozilla.fenix.library.history

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import mozilla.components.browser.state.action.EngineAction
import mozilla.components.browser.state.action.TabListAction
import mozilla.components.browser.state.state.ContentState
import mozilla.components.browser.state.state.TabSessionState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.HomeActivity
import org.mozilla.fenix.R
import org.mozilla.fenix.ext.components
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HistoryFragmentTest {
    /**
     * Builds a new activity on each call; in the first test the URLs are loaded before this call,
     * so the visits exist when the list is read right after opening.
     */
    private fun openHistory(): View {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        activity.requireViewById<View>(R.id.historyButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.requireViewById(R.id.history_list)
    }

    @Test
    fun `history screen opened from home lists the pages the engine visited, newest first`() {
        val store = RuntimeEnvironment.getApplication().components.core.store
        // The tab starts at about:blank, and that page is not expected among the rows; only the
        // two loaded pages are.
        val tab = TabSessionState(content = ContentState("about:blank"))
        store.dispatch(TabListAction.AddTabAction(tab, select = true))
        store.dispatch(EngineAction.LoadUrlAction(tab.id, "https://a.example/"))
        store.dispatch(EngineAction.LoadUrlAction(tab.id, "https://b.example/"))
        val list = openHistory() as LinearLayout
        // Each child of the list is expected to be a TextView that holds one URL.
        val rows = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf("https://b.example/", "https://a.example/"), rows)
        assertEquals(View.GONE, list.rootView.requireViewById<View>(R.id.history_empty).visibility)
    }

    @Test
    fun `history screen shows its empty state when there are no visits`() {
        val list = openHistory() as LinearLayout
        assertEquals(0, list.childCount)
        assertTrue(list.rootView.requireViewById<View>(R.id.history_empty).visibility == View.VISIBLE)
    }
}
