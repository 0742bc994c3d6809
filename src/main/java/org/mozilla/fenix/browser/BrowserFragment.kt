/*
 * Builds the browser screen around the shared BrowserStore and a screen-local BrowserScreenStore.
 * The address field, history buttons, tracker count, long press and reader view follow shownTab:
 * the custom tab named in the arguments while it still exists, else the selected tab. Reader view
 * state flows one way: page state in the BrowserStore sets availability in the screen store, whose
 * changes redraw the button. Every subscription opened while building the view goes into
 * unsubscribes, and onDestroyView ends them all together.
 */
package org.mozilla.fenix.browser

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController
import mozilla.components.browser.state.action.EngineAction
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.feature.prompts.PromptFeature
import org.mozilla.fenix.R
import org.mozilla.fenix.browser.store.BrowserScreenAction.ReaderModeStatusUpdated
import org.mozilla.fenix.browser.store.BrowserScreenStore
import org.mozilla.fenix.browser.store.ReaderModeStatus
import org.mozilla.fenix.components.menu.MenuAccessPoint
import org.mozilla.fenix.components.menu.MenuDialogCustomTabLambda
import org.mozilla.fenix.components.menu.MenuDialogFragment
import org.mozilla.fenix.components.menu.MenuDialogFragmentArgs
import org.mozilla.fenix.components.toolbar.BrowserToolbarComposable
import org.mozilla.fenix.components.toolbar.BrowserToolbarMiddleware
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.media.MediaSessionService
import org.mozilla.fenix.nimbus.JavascriptLambda0
import org.mozilla.fenix.nimbus.UninstallSurveyLambda0
import org.mozilla.fenix.settings.biometric.ui.SecureScreen
import org.mozilla.fenix.settings.biometric.ui.authenticateUser
import org.mozilla.fenix.settings.biometric.ui.state.SecureScreenStore
import org.mozilla.fenix.utils.Settings

/**
 * The browser screen: shows the selected tab's page, its reader view action, answers the page's prompts and plays
 * its autoplay media; its address and back/forward buttons move the tab to other pages.
 */
class BrowserFragment : Fragment(R.layout.fragment_browser_screen) {
    /**
     * Belongs to the fragment, not its view, so the reader view status survives a view rebuild;
     * the toolbar middleware is built on this same instance.
     */
    val browserScreenStore = BrowserScreenStore()
    private val toolbarMiddleware = BrowserToolbarMiddleware(browserScreenStore)
    /**
     * Filled by onViewCreated and emptied by onDestroyView, so observers from an old view never
     * write into a new one.
     */
    private val unsubscribes = mutableListOf<() -> Unit>()
    /**
     * Kept separate because updateSecureScreen swaps it on each call, while unsubscribes only
     * grows until the view goes.
     */
    private var secureScreenUnsubscribe: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val store = requireContext().components.core.store
        val url = view.requireViewById<TextView>(R.id.browserUrl)
        setUpNavigation(view, store, url)
        setUpPage(view, store)
        val readerMode = view.requireViewById<Button>(R.id.browserReaderMode)
        val navController = JavascriptLambda0(findNavController(), 1)
        view.requireViewById<View>(R.id.browserClose).setOnClickListener {
            UninstallSurveyLambda0(navController() as NavHostController, 1).invoke()
        }
        readerMode.setOnClickListener {
            val status = browserScreenStore.state.readerModeStatus
            browserScreenStore.dispatch(
                ReaderModeStatusUpdated(status.copy(isActive = toolbarMiddleware.readerModeActionTurnsOn() as Boolean)),
            )
        }
        // A new page starts outside reader view; a loaded page can be shown in reader view.
        unsubscribes += store.observe { state ->
            val content = state.shownTab()?.content
            // Writing only on a change avoids resetting the field for an unchanged URL; with no
            // tab shown, the field is cleared.
            if (content?.url != url.text.toString()) url.text = content?.url
            // E.g. a loaded https page gives true; about:blank, or any page still loading, gives
            // false.
            val available = content != null && !content.loading && !content.url.startsWith("about:")
            val status = browserScreenStore.state.readerModeStatus
            // Dispatching only when availability flips leaves an active reader view alone until
            // then, and each flip sets isActive back to false, e.g. as a new page starts loading.
            if (status.isAvailable != available) {
                browserScreenStore.dispatch(ReaderModeStatusUpdated(ReaderModeStatus(available, isActive = false)))
            }
        }
        unsubscribes += browserScreenStore.observe { state ->
            readerMode.isVisible = toolbarMiddleware.readerModeActionVisible()
            readerMode.setText(
                if (state.readerModeStatus.isActive) R.string.browser_screen_close_reader_view else R.string.browser_screen_reader_view,
            )
        }
        // Runs now for the current tab, then again through BaseBrowserFragmentLambda67 each time
        // the private browsing lock setting changes.
        updateSecureScreen()
        unsubscribes += requireContext().components.settings.addWatchedKeysListener(
            listOf(Settings.PRIVATE_BROWSING_LOCKED_KEY),
            BaseBrowserFragmentLambda67(this),
        )
        // Its start and stop follow the view's onStart and onStop through the observer below; its
        // dialogs go through childFragmentManager.
        val promptFeature = PromptFeature(
            requireContext(),
            store,
            fragmentManager = childFragmentManager,
            passwordBar = view.requireViewById(R.id.browserPasswordBar),
        )
        unsubscribes += store.observe(MediaSessionService.AutoplayObserver(requireContext()))
        viewLifecycleOwner.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) = promptFeature.start()

                override fun onStop(owner: LifecycleOwner) = promptFeature.stop()
            },
        )
    }

    // A private tab stays behind the secure screen until the user unlocks it, when the lock is on; turning the lock
    // on or off while the screen is open locks or unlocks it.
    internal fun updateSecureScreen() {
        val secureScreen = view?.requireViewById<ComposeView>(R.id.browserSecureScreen) ?: return
        // Ending the old subscription and hiding first means repeated calls never stack observers,
        // and turning the lock off leaves the screen hidden.
        secureScreenUnsubscribe?.invoke()
        secureScreenUnsubscribe = null
        secureScreen.isVisible = false
        val store = requireContext().components.core.store
        // Both conditions must hold, e.g. a private tab with the lock off stays unguarded; this
        // checks selectedTab, not a custom tab the screen may show.
        if (store.state.selectedTab?.content?.private == true && requireContext().components.settings.privateBrowsingLockedEnabled) {
            val secureStore = SecureScreenStore { onResult -> requireContext().authenticateUser(onResult) }
            // The Compose state copies each store state, so SecureScreen recomposes without
            // setContent being called again.
            val secureState = mutableStateOf(secureStore.state)
            secureScreen.isVisible = true
            secureScreen.setContent { SecureScreen(secureState.value, secureStore::dispatch) }
            secureScreenUnsubscribe = secureStore.observe {
                secureState.value = it
                secureScreen.isVisible = it.isLocked
            }
        }
    }

    // The address loads what is typed into the selected tab; leaving it unsubmitted ends the search.
    // Back and forward move in the tab's history; a loaded page shows how many trackers the tab has blocked.
    private fun setUpNavigation(view: View, store: BrowserStore, url: TextView) {
        val useCases = requireContext().components.useCases
        val toolbar = BrowserToolbarComposable(requireContext().components.appStore, store)
        // True while the field has focus; a submit clears it first, so a focus loss that follows
        // does not also end the search.
        var searching = false
        url.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && searching) toolbar.onSearchEnded()
            searching = hasFocus
        }
        url.setOnEditorActionListener { _, actionId, _ ->
            val tab = store.state.shownTab()
            // Only Go or Done with a shown tab submits and consumes the event; the typed text is
            // loaded exactly as entered.
            val submit = tab != null && (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE)
            if (submit) {
                searching = false
                store.dispatch(EngineAction.LoadUrlAction(tab!!.id, url.text.toString()))
            }
            submit
        }
        // One step back is the history index just below the current one; with no shown tab,
        // nothing happens.
        view.requireViewById<View>(R.id.browserBack).setOnClickListener {
            store.state.shownTab()?.let { useCases.sessionUseCases.goToHistoryIndex(it.content.historyIndex - 1, it.id) }
        }
        view.requireViewById<View>(R.id.browserForward).setOnClickListener { useCases.sessionUseCases.goForward(store.state.shownTab()?.id) }
        val trackers = view.requireViewById<TextView>(R.id.browserTrackers)
        unsubscribes += store.observe { state ->
            val tab = state.shownTab()?.takeUnless { it.content.loading } ?: return@observe
            // The count is the size of the tracking log, e.g. three entries show as 3 in
            // browser_nav_trackers_blocked.
            val blocked = useCases.trackingProtectionUseCases.fetchTrackingLog(tab.id).size
            trackers.text = getString(R.string.browser_nav_trackers_blocked, blocked)
        }
    }

    // A long press on the page shows a context menu when the engine hits an image, whose entry shares it. The menu
    // button opens the menu for the custom tab while it is one, else for the browser's tab.
    private fun setUpPage(view: View, store: BrowserStore) {
        view.requireViewById<View>(R.id.browserPage).setOnLongClickListener {
            val tab = store.state.shownTab()
            // With no shown tab, engine session or hit, the listener returns false, leaving the
            // long press unhandled.
            val hit = tab?.engineState?.engineSession?.longPress() ?: return@setOnLongClickListener false
            val share = MenuDialogCustomTabLambda(requireContext().components.useCases.contextMenuUseCases, 1)
            AlertDialog.Builder(requireContext())
                .setItems(arrayOf(getString(R.string.browser_screen_share_image))) { _, _ -> share(tab, hit) }.show()
            true
        }
        view.requireViewById<View>(R.id.menuButton).setOnClickListener {
            // An id whose custom tab is gone falls back to the Browser access point.
            val customTab = store.state.customTabs.firstOrNull { it.id == customTabId }
            val args = customTab?.let { MenuDialogFragmentArgs(MenuAccessPoint.External, it.id) }
                ?: MenuDialogFragmentArgs(MenuAccessPoint.Browser)
            MenuDialogFragment().apply { arguments = args.toBundle() }.show(childFragmentManager, MenuDialogFragment.TAG)
        }
    }

    private val customTabId get() = arguments?.getString(CUSTOM_TAB_ID)

    // The custom tab the screen was opened for while it stays one, else the selected tab.
    private fun BrowserState.shownTab() = customTabs.firstOrNull { it.id == customTabId } ?: selectedTab

    override fun onDestroyView() {
        // Ending all subscriptions before super stops observers from touching the torn-down view;
        // clearing the list lets a new view start empty.
        unsubscribes.forEach { it() }
        unsubscribes.clear()
        secureScreenUnsubscribe?.invoke()
        secureScreenUnsubscribe = null
        super.onDestroyView()
    }

    companion object {
        private const val CUSTOM_TAB_ID = "customTabSessionId"

        /**
         * HomeActivity passes the custom tab's id here, or null, which makes the screen show the
         * selected tab.
         */
        fun args(customTabId: String?) = bundleOf(CUSTOM_TAB_ID to customTabId)
    }
}
