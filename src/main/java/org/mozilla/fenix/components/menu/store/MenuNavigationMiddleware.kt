/*
 * Acts after the reducer: it passes each action on first, then looks up the menu's tab in the
 * browser store and runs the action's side effect through the use cases, the nav controller, the
 * summarizer or a started activity. Actions that need a tab do nothing when none is found, yet the
 * menu is still dismissed after every navigation and open-in-browser action.
 */
package org.mozilla.fenix.components.menu.store

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import mozilla.components.browser.state.action.CustomTabListAction
import mozilla.components.browser.state.action.TabListAction
import mozilla.components.browser.state.selector.findCustomTabOrSelectedTab
import mozilla.components.browser.state.state.TabSessionState
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.concept.engine.EngineSession.LoadUrlFlags
import mozilla.components.feature.session.SessionUseCases
import mozilla.components.feature.summarize.PageSummarizer
import mozilla.components.lib.state.Middleware
import mozilla.components.lib.state.MiddlewareContext
import org.mozilla.fenix.GleanMetrics.AiSummarize
import org.mozilla.fenix.HomeActivity
import org.mozilla.fenix.R
import org.mozilla.fenix.settings.IronFoxSettingsFragment

/**
 * Carries out the menu's actions on its tab (the custom tab it was opened for, else the selected
 * tab) and dismisses the menu after each navigation.
 */
class MenuNavigationMiddleware(
    private val context: Context,
    private val browserStore: BrowserStore,
    private val sessionUseCases: SessionUseCases,
    private val navController: NavController,
    private val onDismiss: () -> Unit,
) : Middleware<MenuState, MenuAction> {
    override fun invoke(
        context: MiddlewareContext<MenuState, MenuAction>,
        next: (MenuAction) -> Unit,
        action: MenuAction,
    ) {
        // Passing the action on first means the menu state read below already reflects it.
        next(action)
        // Here context is the middleware context, which hides the property of that name, so the
        // Android context is reached as this.context. A null customTabSessionId looks up the
        // selected tab.
        val tab = browserStore.state.findCustomTabOrSelectedTab(context.state.customTabSessionId)
        when (action) {
            MenuAction.Navigate.Share -> tab?.let {
                val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, it.content.url)
                    .putExtra(Intent.EXTRA_SUBJECT, it.content.title)
                // Shares the URL as text and the title as subject through a chooser with no title.
                startActivity(Intent.createChooser(send, null))
            }
            is MenuAction.Navigate.Reload -> tab?.let {
                // bypassCache true selects BYPASS_CACHE; false reloads with no flags.
                val flags = if (action.bypassCache) LoadUrlFlags.select(LoadUrlFlags.BYPASS_CACHE) else LoadUrlFlags.none()
                sessionUseCases.reload(it.id, flags)
            }
            MenuAction.Navigate.Stop -> tab?.let { sessionUseCases.stopLoading(it.id) }
            MenuAction.Navigate.Settings -> navController.navigate(R.id.action_global_settingsFragment)
            // Customize homepage opens the settings at their homepage section.
            MenuAction.Navigate.CustomizeHomepage -> navController.navigate(
                R.id.action_global_settingsFragment,
                bundleOf(IronFoxSettingsFragment.SCROLL_TO to this.context.getString(R.string.pref_key_homepage)),
            )
            // The engine has no summarizer: the page's summary comes from the summarizer and shows in a dialog.
            MenuAction.Navigate.Summarizer -> tab?.let {
                AiSummarize.started.record(AiSummarize.StartedExtra(engineAvailable = false, model = "", sessionId = it.id))
                val summary = PageSummarizer().summarize(it.content.url)
                // An empty page title falls back to the summary title string, and a null summary
                // to the no-text message.
                AlertDialog.Builder(this.context)
                    .setTitle(it.content.title.ifEmpty { this.context.getString(R.string.menu_summary_title) })
                    .setMessage(summary ?: this.context.getString(R.string.menu_summary_no_text))
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
            // The custom tab becomes a normal tab under its id, so what its engine session reports still reaches it.
            MenuAction.OpenInFirefox -> tab?.let {
                // Removing first means the id is never held by a custom tab and a normal tab at
                // once; the new tab is selected before the home activity starts.
                browserStore.dispatch(CustomTabListAction.RemoveCustomTabAction(it.id))
                browserStore.dispatch(TabListAction.AddTabAction(TabSessionState(it.id, it.content, it.engineState), select = true))
                startActivity(Intent(this.context, HomeActivity::class.java))
            }
            // Has no side effect and does not dismiss the menu.
            MenuAction.OnSummarizationMenuExposed -> Unit
        }
        // Dismisses even when the tab lookup found nothing and no side effect ran.
        if (action is MenuAction.Navigate || action is MenuAction.OpenInFirefox) onDismiss()
    }

    private fun startActivity(intent: Intent) {
        // Adds FLAG_ACTIVITY_NEW_TASK, which Android needs to start an activity from a context
        // that is not an activity; context here is the Android context property.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
