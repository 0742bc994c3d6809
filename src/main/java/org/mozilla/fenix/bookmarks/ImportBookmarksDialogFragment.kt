/*
 * Builds a plain AlertDialog with a title, a message and an OK button whose null listener only
 * lets the dialog dismiss; it keeps no state, so recreation rebuilds it unchanged.
 */
package org.mozilla.fenix.bookmarks

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import org.mozilla.fenix.R

/**
 * Tells that bookmarks from another browser can't be imported yet.
 */
class ImportBookmarksDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.bookmarks_import)
            .setMessage(R.string.bookmarks_import_message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
