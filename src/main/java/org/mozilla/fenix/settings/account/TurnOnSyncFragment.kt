/*
 * Shows a single text view with the sign-in message, built in code without a layout.
 */
package org.mozilla.fenix.settings.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import org.mozilla.fenix.R

/**
 * The sync sign-in screen.
 */
class TurnOnSyncFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            setText(R.string.bookmarks_sign_in)
            // setPadding takes pixels, so each side gets 48 px whatever the screen density.
            setPadding(48, 48, 48, 48)
        }
}
