package org.mozilla.fenix.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import org.mozilla.fenix.R

/**
 * The home screen: the app's start destination, with the main menu button.
 */
class HomeFragment : Fragment(R.layout.fragment_home) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.settingsButton)!!.setOnClickListener {
            findNavController().navigate(R.id.action_global_settingsFragment)
        }
        view.findViewById<View>(R.id.bookmarksButton)!!.setOnClickListener {
            findNavController().navigate(R.id.action_global_bookmarkFragment)
        }
    }
}
