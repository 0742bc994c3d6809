/*
 * Builds the home screen from layout views and keeps it in step with the app store. onViewCreated
 * wires the buttons and starts observing, and each app state change re-renders the setup
 * checklist, top sites and recent tabs. onResume sends fresh recent tabs from the browser store
 * and, once visual completeness allows, loaded top sites, both as app store actions, so the screen
 * changes only through render. The Go button opens the typed address in a new selected tab.
 */
package org.mozilla.fenix.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import mozilla.components.browser.state.action.EngineAction
import mozilla.components.browser.state.action.TabListAction
import mozilla.components.browser.state.state.ContentState
import mozilla.components.browser.state.state.TabSessionState
import mozilla.components.lib.state.ext.observe
import org.mozilla.fenix.R
import org.mozilla.fenix.browser.browsingmode.BrowsingMode
import org.mozilla.fenix.components.appstate.AppAction
import org.mozilla.fenix.components.appstate.AppState
import org.mozilla.fenix.components.appstate.setup.checklist.ChecklistItem
import org.mozilla.fenix.components.menu.MenuAccessPoint
import org.mozilla.fenix.components.menu.MenuDialogFragment
import org.mozilla.fenix.components.menu.MenuDialogFragmentArgs
import org.mozilla.fenix.ext.asRecentTabs
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.ext.sort
import org.mozilla.fenix.home.recenttabs.RecentTab
import org.mozilla.fenix.home.ui.HomeSwipeIntegration
import org.mozilla.fenix.nimbus.JunoOnboardingLambda1
import org.mozilla.fenix.nimbus.LongfoxLambda0
import org.mozilla.fenix.session.PrivateNotificationService

/**
 * The home screen: the app's start destination, with the main menu button. It shows what the app state
 * holds: the setup checklist, the top sites and the recent tabs (a long press removes a recent tab).
 */
class HomeFragment : Fragment(R.layout.fragment_home) {
    /**
     * Created in onViewCreated from the activity's action bar container and the menu button; null
     * before that.
     */
    var homeSwipeIntegration: HomeSwipeIntegration? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val menuButton = view.requireViewById<View>(R.id.menuButton)
        menuButton.setOnClickListener {
            // Each click builds a new menu dialog whose arguments mark it as opened from home,
            // shown in the child fragment manager under its tag.
            MenuDialogFragment().apply { arguments = MenuDialogFragmentArgs(MenuAccessPoint.Home).toBundle() }
                .show(childFragmentManager, MenuDialogFragment.TAG)
        }
        // The menu button also serves as the navigation bar whose bounds start swipes.
        homeSwipeIntegration = HomeSwipeIntegration(
            toolbar = requireActivity().requireViewById(androidx.appcompat.R.id.action_bar_container),
            navBar = menuButton,
        )
        val appStore = requireContext().components.appStore
        // Observation is tied to the view lifecycle, so render stops once the view is destroyed.
        appStore.observe(viewLifecycleOwner) { render(view, it) }
        view.findViewById<View>(R.id.settingsButton)!!.setOnClickListener {
            findNavController().navigate(R.id.action_global_settingsFragment)
        }
        view.findViewById<View>(R.id.bookmarksButton)!!.setOnClickListener {
            findNavController().navigate(R.id.action_global_bookmarkFragment)
        }
        view.requireViewById<View>(R.id.historyButton).setOnClickListener {
            findNavController().navigate(R.id.action_homeFragment_to_historyFragment)
        }
        // A checked switch dispatches BrowsingMode.Private and an unchecked one
        // BrowsingMode.Normal.
        view.requireViewById<CompoundButton>(R.id.homePrivate).setOnCheckedChangeListener { _, private ->
            appStore.dispatch(AppAction.ModeChange(if (private) BrowsingMode.Private else BrowsingMode.Normal))
        }
        // The address opens in a new tab of the current browsing mode, shown on the browser screen.
        view.requireViewById<View>(R.id.homeGo).setOnClickListener {
            val url = view.requireViewById<EditText>(R.id.homeUrl).text.toString()
            // The tab is private only when LongfoxLambda0's result over the app store equals
            // BrowsingMode.Private.
            val private = LongfoxLambda0(appStore, 1).invoke() == BrowsingMode.Private
            val tab = TabSessionState(content = ContentState(url, private = private))
            val store = requireContext().components.core.store
            // The tab is added and selected first, so the load action that follows names a tab
            // already in the store.
            store.dispatch(TabListAction.AddTabAction(tab, select = true))
            store.dispatch(EngineAction.LoadUrlAction(tab.id, url))
            // Only a private tab also starts PrivateNotificationService.
            if (private) requireContext().startService(Intent(requireContext(), PrivateNotificationService::class.java))
            JunoOnboardingLambda1(findNavController(), 1).invoke()
        }
        // Posted to the view's message queue, so the first-frame flag is dispatched after view
        // creation returns rather than during it.
        view.post { appStore.dispatch(AppAction.UpdateFirstFrameDrawn(drawn = true)) }
    }

    override fun onResume() {
        super.onResume()
        val components = requireContext().components
        // Recomputed on every resume while the setting is on. For example, a selected normal tab A
        // gives [A]; with a private tab selected, the last normal tab is used; with no normal tabs
        // the list is empty.
        if (components.settings.showRecentTabsFeature) {
            components.appStore.dispatch(AppAction.RecentTabsChange(components.core.store.state.asRecentTabs()))
        }
        // Top sites come from history, read once the home screen has drawn.
        components.performance.visualCompletenessQueue.runIfReadyOrQueue {
            // The read suspends in the fragment's lifecycleScope, and its result reaches the
            // screen only through the app store and render.
            lifecycleScope.launch {
                // Asks for up to TOP_SITES_COUNT (8) sites and moves pinned ones first, keeping
                // the order within each group: [A, P1, B, P2] becomes [P1, P2, A, B].
                val topSites = components.core.topSitesStorage.getTopSites(TOP_SITES_COUNT).sort()
                components.appStore.dispatch(AppAction.TopSitesChange(topSites))
            }
        }
    }

    /**
     * Rebuilds every section from the state alone, so repeated calls with the same state give the
     * same screen.
     */
    private fun render(view: View, state: AppState) {
        val checklist = state.setupChecklistState
        view.requireViewById<TextView>(R.id.home_setup_checklist).apply {
            // The checklist view is hidden when the state has no checklist, and its text is then
            // null.
            isVisible = checklist != null
            text = checklist?.let {
                // A task gives one line. A group gives its title followed by its tasks indented
                // four spaces, so a group with two tasks gives three lines.
                val lines = it.checklistItems.flatMap { item ->
                    when (item) {
                        is ChecklistItem.Task -> listOf(taskLine(item))
                        is ChecklistItem.Group -> listOf(getString(item.title)) + item.tasks.map { "    " + taskLine(it) }
                    }
                }
                // The heading takes the completed and total counts, e.g. 2 and 6, followed by one
                // line per entry.
                getString(R.string.home_setup_checklist, it.progress.completedTasks, it.progress.totalTasks) +
                    "\n" + lines.joinToString("\n")
            }
        }
        // Sites without a title show their URL; with no sites, only the heading line shows.
        view.requireViewById<TextView>(R.id.home_top_sites).text =
            state.topSites.joinToString("\n", getString(R.string.home_top_sites) + "\n") { it.title ?: it.url }
        val recentTabs = view.requireViewById<LinearLayout>(R.id.home_recent_tabs)
        // Old rows are cleared first so that re-rendering does not duplicate tabs.
        recentTabs.removeAllViews()
        state.recentTabs.filterIsInstance<RecentTab.Tab>().forEach { tab ->
            recentTabs.addView(
                TextView(view.context).apply {
                    // A tab with an empty title shows its URL.
                    text = tab.state.content.title.ifEmpty { tab.state.content.url }
                    setOnLongClickListener {
                        // A long press asks the app store to remove this recent tab, and returning
                        // true consumes the press.
                        requireContext().components.appStore.dispatch(AppAction.RemoveRecentTab(tab))
                        true
                    }
                },
            )
        }
    }

    /**
     * A completed task gets a check mark and an open task a circle, in front of the task's title
     * string.
     */
    private fun taskLine(task: ChecklistItem.Task) = (if (task.isCompleted) "✓ " else "○ ") + getString(task.title)

    private companion object {
        const val TOP_SITES_COUNT = 8
    }
}
