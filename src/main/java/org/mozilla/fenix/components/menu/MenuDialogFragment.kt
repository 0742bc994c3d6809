/*
 * Builds the main menu dialog. When its view is created it looks up the menu's tab once, shows or
 * hides each entry from it and wires each entry to a helper lambda, a use case or the delete-data
 * controller. menuStore hands its actions to a navigation middleware that can dismiss this dialog.
 * The extensions area is a Compose view whose content depends on whether the menu is for a custom
 * tab.
 */
package org.mozilla.fenix.components.menu

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import mozilla.components.browser.state.selector.findCustomTabOrSelectedTab
import mozilla.components.feature.addons.Addon
import mozilla.components.feature.session.SessionUseCases
import org.mozilla.fenix.R
import org.mozilla.fenix.components.menu.store.MenuNavigationMiddleware
import org.mozilla.fenix.components.menu.store.MenuState
import org.mozilla.fenix.components.menu.store.MenuStore
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.webcompat.WebCompatReporterFragment
import org.mozilla.fenix.settings.deletebrowsingdata.DefaultDeleteBrowsingDataController

/**
 * The main menu: a dialog whose entries act on the selected tab (or the custom tab it was opened
 * for) through [menuStore].
 */
class MenuDialogFragment : DialogFragment(R.layout.menu_dialog) {
    /**
     * Parsed from the fragment's arguments on first read; requireArguments throws when none were
     * set, and a missing access point reads as Browser.
     */
    val args by lazy { MenuDialogFragmentArgs.fromBundle(requireArguments()) }

    /**
     * Needs a context and the nav controller, so it must first be read once the fragment is
     * attached; dismiss is given to the middleware as its dismissal callback.
     */
    val menuStore by lazy {
        val store = requireContext().components.core.store
        MenuStore(
            MenuState(customTabSessionId = args.customTabSessionId),
            listOf(MenuNavigationMiddleware(requireContext(), store, SessionUseCases(store), findNavController(), ::dismiss)),
        )
    }

    private val deleteBrowsingDataController by lazy {
        MenuDialogDeleteDataLambda(this, 0).invoke() as DefaultDeleteBrowsingDataController
    }

    private val recommendedAddons = LinkedHashMap<String, Addon>()
    /**
     * Compose states, so composed content that reads them is redrawn when they change.
     */
    private val addons = mutableStateOf(emptyList<Addon>())
    private val installingAddons = mutableStateOf(emptyList<Addon>())
    val selectedAddon = mutableStateOf<Addon?>(null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tab is read once; entries keep the visibility decided here while the dialog stays
        // open.
        val tab = requireContext().components.core.store.state.findCustomTabOrSelectedTab(args.customTabSessionId)
        // requireViewById throws when the layout lacks the id; GONE entries take no space, and the
        // view is returned so a caller can add more listeners.
        fun entry(id: Int, visible: Boolean = true, onClick: () -> Unit) = view.requireViewById<View>(id).apply {
            visibility = if (visible) View.VISIBLE else View.GONE
            setOnClickListener { onClick() }
        }
        entry(R.id.menu_share, tab != null, MenuDialogShareLambda(this))
        // A tap calls the reload lambda with false, a long press with true; returning true marks
        // the long press as handled.
        entry(R.id.menu_reload, tab != null) { MenuDialogReloadLambda(this)(false) }
            .setOnLongClickListener { MenuDialogReloadLambda(this)(true); true }
        // Shown only while the tab's content is loading; a missing tab gives false here.
        entry(R.id.menu_stop, tab?.content?.loading == true, MenuDialogStopLambda(this))
        entry(R.id.menu_summarize, tab != null, MenuDialogSummarizerLambda(this, 0))
        entry(R.id.menu_open_in_browser, args.customTabSessionId != null, MenuDialogActionLambda(this, 0))
        entry(R.id.menu_customize_homepage, args.accesspoint == MenuAccessPoint.Home) { MenuDialogHomepageLambda(this, 0)() }
        entry(R.id.menu_add_to_homescreen, tab != null) {
            requireContext().components.useCases.webAppUseCases.addToHomescreen()
            dismiss()
        }
        entry(R.id.menu_report_broken_site, tab != null) {
            // The entry is visible only when a tab was found, so this click always comes with a
            // tab.
            WebCompatReporterFragment.open(findNavController(), tab!!.content.url)
            dismiss()
        }
        entry(R.id.menu_settings, onClick = MenuDialogSettingsLambda(this, 0))
        entry(R.id.menu_delete_browsing_data) {
            // Runs in the fragment's lifecycle scope, so it is cancelled if the fragment is
            // destroyed; if one step throws, the later steps and the dismissal do not run.
            lifecycleScope.launch {
                deleteBrowsingDataController.deleteTabs()
                deleteBrowsingDataController.deleteBrowsingHistory()
                deleteBrowsingDataController.deleteSitePermissions()
                deleteBrowsingDataController.deleteDownloads()
                dismiss()
            }
        }
        if (tab != null) MenuDialogSummarizationLambda(this, 0)()

        // The custom tab map is built from addons' value at this moment and does not follow later
        // changes.
        val addonsContent = if (args.customTabSessionId != null) {
            MenuDialogCustomTabLambda(addons.value.associate { it.id to it.name }, 0)
        } else {
            MenuAddonsContentLambda(this, recommendedAddons, emptyMap<String, String>(), addons, selectedAddon, installingAddons)
        }
        view.requireViewById<ComposeView>(R.id.menu_addons).setContent {
            @Suppress("UNCHECKED_CAST")
            (addonsContent as Function2<Any, Any, Unit>)(currentComposer, 0)
        }
    }

    companion object {
        const val TAG = "MenuDialogFragment"
    }
}
