package org.mozilla.fenix.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import org.mozilla.fenix.R
import org.mozilla.fenix.components.menu.MenuAccessPoint
import org.mozilla.fenix.components.menu.MenuDialogFragment
import org.mozilla.fenix.components.menu.MenuDialogFragmentArgs
import org.mozilla.fenix.home.ui.HomeSwipeIntegration

/**
 * The home screen: the app's start destination, with the main menu button.
 */
class HomeFragment : Fragment(R.layout.fragment_home) {
    var homeSwipeIntegration: HomeSwipeIntegration? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val menuButton = view.requireViewById<View>(R.id.menuButton)
        menuButton.setOnClickListener {
            MenuDialogFragment().apply { arguments = MenuDialogFragmentArgs(MenuAccessPoint.Home).toBundle() }
                .show(childFragmentManager, MenuDialogFragment.TAG)
        }
        homeSwipeIntegration = HomeSwipeIntegration(
            toolbar = requireActivity().requireViewById(androidx.appcompat.R.id.action_bar_container),
            navBar = menuButton,
        )
        view.findViewById<View>(R.id.settingsButton)!!.setOnClickListener {
            findNavController().navigate(R.id.action_global_settingsFragment)
        }
    }
}
