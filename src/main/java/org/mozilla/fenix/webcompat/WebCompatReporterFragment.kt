/*
 * Shows the report screen as Compose content inside a plain ComposeView. The page URL reaches the
 * screen as a fragment argument: open stores it under ARG_URL and onCreateView reads it back, so
 * both must use that one key.
 */
package org.mozilla.fenix.webcompat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import org.mozilla.fenix.R
import org.mozilla.fenix.webcompat.ui.WebCompatReporterSingletons
import org.mozilla.fenix.webcompat.ui.readOnlyUrlFieldContent

/**
 * The broken site report screen: title, the site's URL and the reasons to choose from.
 */
class WebCompatReporterFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws when the fragment has no arguments. Arguments without a URL give
        // an empty field.
        val url = AnnotatedString(requireArguments().getString(ARG_URL).orEmpty())
        return ComposeView(requireContext()).apply {
            setContent {
                // The outer column adds 16 dp above and below. Only the title gets a further 16 dp
                // on each side, while the URL field and the reporter content span the full width.
                Column(Modifier.padding(vertical = 16.dp)) {
                    Column(Modifier.padding(horizontal = 16.dp)) {
                        WebCompatReporterSingletons.screenTitle(currentComposer, 0)
                    }
                    // readOnlyUrlFieldContent returns composable content for the URL, and that
                    // content is invoked here.
                    readOnlyUrlFieldContent(url)()
                    WebCompatReporterSingletons.reporterContent(currentComposer, 0)
                }
            }
        }
    }

    companion object {
        private const val ARG_URL = "url"

        /**
         * Opens the report screen for the page at [url].
         */
        fun open(navController: NavController, url: String) {
            // Navigates through a global action, so it works from any destination within the graph
            // that defines that action.
            navController.navigate(R.id.action_global_webCompatReporterFragment, bundleOf(ARG_URL to url))
        }
    }
}
