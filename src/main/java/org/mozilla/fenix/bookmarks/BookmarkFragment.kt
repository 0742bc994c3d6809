/*
 * Wires the bookmarks screen to a BookmarksStore built over Places storage and the shared
 * BrowserStore. Buttons get their click handlers from an id-to-callable map, the store's root
 * overflow callback opens a two-entry popup, and each state change redraws a single text view.
 */
package org.mozilla.fenix.bookmarks

import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import mozilla.components.browser.storage.sync.PlacesBookmarksStorage
import org.mozilla.fenix.R
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.nimbus.ListenToPageLambda0
import org.mozilla.fenix.nimbus.LnaBlockingLambda0
import org.mozilla.fenix.nimbus.TranslationsLambda1
import org.mozilla.fenix.nimbus.TranslationsLambda2
import org.mozilla.fenix.nimbus.TranslationsLambda5
import org.mozilla.fenix.nimbus.TranslationsLambda6
import org.mozilla.fenix.nimbus.UserCharacteristicsLambda0
import org.mozilla.fenix.nimbus.WaybackMachineLambda0

/**
 * The bookmarks list: select all, then delete or open the selection; the root menu imports or signs in to sync.
 */
class BookmarkFragment : Fragment(R.layout.fragment_bookmarks) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looked up before the store is built so that the popup created later in
        // onRootOverflowMenu can anchor on it.
        val overflow = view.findViewById<View>(R.id.bookmarksMenuButton)
        val store = BookmarksStore(
            PlacesBookmarksStorage(requireContext()),
            requireContext().components.core.store,
            onClose = { findNavController().popBackStack() },
            onRootOverflowMenu = {
                PopupMenu(requireContext(), overflow).apply {
                    menu.add(0, 1, 0, R.string.bookmarks_import).setOnMenuItemClickListener {
                        LnaBlockingLambda0(this@BookmarkFragment, 1).invoke()
                        // Returning true marks the menu item click as handled.
                        true
                    }
                    menu.add(0, 2, 0, R.string.bookmarks_sign_in).setOnMenuItemClickListener {
                        ListenToPageLambda0(findNavController(), 1).invoke()
                        true
                    }
                }.show()
            },
        )
        // Keys are view ids; each value is called with no arguments on click, so replacing an
        // entry changes only that button's handler.
        val clicks = mapOf(
            R.id.bookmarksCloseButton to TranslationsLambda1(store, 2),
            R.id.bookmarksMenuButton to TranslationsLambda2(store, 3),
            R.id.bookmarksSelectAllButton to WaybackMachineLambda0(store, 1),
            R.id.bookmarksDeleteButton to UserCharacteristicsLambda0(store, 1),
            R.id.bookmarksOpenButton to TranslationsLambda5(store, 1),
            R.id.bookmarksOpenPrivateButton to TranslationsLambda6(store, 1),
        )
        // The !! throws if the layout lacks any one of these ids.
        clicks.forEach { (id, lambda) -> view.findViewById<View>(id)!!.setOnClickListener { lambda() } }
        val list = view.findViewById<TextView>(R.id.bookmarksList)!!
        // Each state rewrites the whole text, one line per bookmark with "✓ " before selected
        // ones, e.g. A and B with B selected show A then ✓ B; no bookmarks shows bookmarks_empty
        // instead.
        store.observe { state ->
            list.text = state.bookmarkItems.joinToString("\n") { (if (it in state.selectedItems) "✓ " else "") + it.title }
                .ifEmpty { getString(R.string.bookmarks_empty) }
        }
    }
}
