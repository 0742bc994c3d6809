/*
 * Inflates the passwords import layout and sends its cancel button to the view model. It pops the
 * back stack when the store's state turns canceled.
 */
package org.mozilla.fenix.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import mozilla.components.feature.password.importer.PasswordsImporterViewModel
import mozilla.components.lib.state.ext.observe
import org.mozilla.fenix.R

/** The passwords import screen: closes once its store says the import was canceled. */
class PasswordsImporterFragment : Fragment(R.layout.fragment_passwords_importer) {
    /**
     * Scoped to this fragment, so the same view model and store outlive a re-created view.
     */
    private val viewModel: PasswordsImporterViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireViewById throws if the layout has no view with the cancel id.
        view.requireViewById<View>(R.id.passwordsImporterCancel).setOnClickListener { viewModel.onCancel() }
        // Observed with the view's lifecycle owner, so observing stops when the view is destroyed
        // and begins again with a new one.
        viewModel.store.observe(viewLifecycleOwner) {
            if (it.canceled) findNavController().popBackStack()
        }
    }
}
