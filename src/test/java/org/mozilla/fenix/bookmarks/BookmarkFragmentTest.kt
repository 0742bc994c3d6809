/*
 * Tests the bookmarks screen opened from HomeActivity's bookmarks button: the list, multi-select
 * actions and the root overflow menu. openBookmarks clicks the button, idles the main looper so
 * navigation completes, and returns the fragment that is now primary in the container. Bookmarks
 * are written through a PlacesBookmarksStorage built on the same activity, and the list shows one
 * title per line.
 */
package org.mozilla.fenix.bookmarks

import android.widget.TextView
import androidx.navigation.findNavController
import mozilla.components.browser.storage.sync.PlacesBookmarksStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.HomeActivity
import org.mozilla.fenix.R
import org.mozilla.fenix.ext.components
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class BookmarkFragmentTest {
    /**
     * JUnit creates a new test instance per test, so each test gets a fresh activity.
     */
    private val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    private fun openBookmarks(): BookmarkFragment {
        activity.requireViewById<TextView>(R.id.bookmarksButton).performClick()
        ShadowLooper.idleMainLooper()
        return activity.supportFragmentManager.findFragmentById(R.id.container)!!
            .childFragmentManager.primaryNavigationFragment as BookmarkFragment
    }

    @Test
    fun `selected bookmarks open in private tabs, select all then delete empties the storage`() {
        // Added before the screen opens, and expected back in insertion order, A then B.
        val storage = PlacesBookmarksStorage(activity)
        storage.addItem("https://a.example/", "A")
        storage.addItem("https://b.example/", "B")
        val view = openBookmarks().requireView()
        val list = view.requireViewById<TextView>(R.id.bookmarksList)
        assertEquals("A\nB", list.text.toString())
        view.requireViewById<TextView>(R.id.bookmarksSelectAllButton).performClick()
        // Opens one private tab per selected bookmark in list order, then clears the selection, so
        // the list shows plain titles again.
        view.requireViewById<TextView>(R.id.bookmarksOpenPrivateButton).performClick()
        val tabs = activity.components.core.store.state.tabs
        assertEquals(listOf("https://a.example/" to true, "https://b.example/" to true), tabs.map { it.content.url to it.content.private })
        assertEquals("A\nB", list.text.toString())

        // Select all marks each line with a ✓ prefix. Delete then removes every selected bookmark
        // from storage, and the list falls back to the empty-state text.
        view.requireViewById<TextView>(R.id.bookmarksSelectAllButton).performClick()
        assertEquals("✓ A\n✓ B", list.text.toString())
        view.requireViewById<TextView>(R.id.bookmarksDeleteButton).performClick()

        assertEquals(emptyList<Any>(), storage.getBookmarks())
        assertEquals(activity.getString(R.string.bookmarks_empty), list.text.toString())
    }

    @Test
    fun `root menu opens the import dialog and the sync sign-in`() {
        val fragment = openBookmarks()
        val menuButton = fragment.requireView().requireViewById<TextView>(R.id.bookmarksMenuButton)
        menuButton.performClick()
        // Menu items are triggered by id on the latest popup. The assertions expect item 1 to open
        // the import dialog and item 2 the sync sign-in.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(1, 0)
        // Idling lets the dialog fragment transaction commit before the fragment is looked up by
        // tag.
        ShadowLooper.idleMainLooper()
        val dialog = fragment.childFragmentManager.findFragmentByTag("import_dialog") as ImportBookmarksDialogFragment
        assertTrue(dialog.requireDialog().isShowing)

        menuButton.performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(2, 0)
        assertEquals(R.id.turnOnSyncFragment, activity.findNavController(R.id.container).currentDestination?.id)
    }
}
