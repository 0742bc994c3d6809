/*
 * Dispatches on classId: 0 reads block-trackers, falling back to the LnaBlocking default of false;
 * any other id opens the import-bookmarks dialog.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.fenix.bookmarks.BookmarkFragment
import org.mozilla.fenix.bookmarks.ImportBookmarksDialogFragment

class LnaBlockingLambda0(private val target: Any, private val classId: Byte) : () -> Any? {
    override fun invoke(): Any? {
        return when(classId) {
        0.toByte() -> (target as LnaBlocking).let { feature -> feature._variables.getBool("block-trackers") ?: feature._defaults.blockTrackers }
        else -> (target as BookmarkFragment).run {
        // Shown on the bookmark fragment's child fragment manager under the tag import_dialog.
        ImportBookmarksDialogFragment().show(childFragmentManager, "import_dialog")
    }
        }
    }
}
