/*
 * Checks that HomeSwipeIntegration reports the window-relative bounds of the views it is given. A
 * pair of views that are not laid out yields an empty toolbar Rect and null nav bar bounds. The
 * instance held by the home fragment is expected to match the action bar container and the menu
 * button.
 */
package org.mozilla.fenix.home.ui

import android.graphics.Rect
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.HomeActivity
import org.mozilla.fenix.R
import org.mozilla.fenix.home.HomeFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeSwipeIntegrationTest {
    /**
     * Turns the view's position in the window and its size into a Rect; a view at (0, 24) that is
     * 1080 by 56 gives Rect(0, 24, 1080, 80).
     */
    private fun View.windowBounds() = IntArray(2).also { getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + width, it[1] + height) }

    @Test
    fun `swipe bounds are the home views' bounds, empty before layout`() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val notLaidOut = HomeSwipeIntegration(View(activity), View(activity))
        assertEquals(Rect(), notLaidOut.toolbarBounds())
        assertNull(notLaidOut.navBarBounds())

        val navHost = activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        val home = navHost.childFragmentManager.primaryNavigationFragment as HomeFragment
        val toolbar = activity.requireViewById<View>(androidx.appcompat.R.id.action_bar_container)
        // The inner assert makes sure the toolbar bounds are not empty, since two empty Rects
        // would also compare equal.
        assertEquals(toolbar.windowBounds().also { assert(!it.isEmpty) }, home.homeSwipeIntegration!!.toolbarBounds())
        assertEquals(activity.requireViewById<View>(R.id.menuButton).windowBounds(), home.homeSwipeIntegration!!.navBarBounds())
    }
}
