package org.mozilla.fenix

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import mozilla.components.browser.state.action.CustomTabListAction
import mozilla.components.browser.state.action.EngineAction
import mozilla.components.browser.state.action.TabListAction
import mozilla.components.browser.state.state.ContentState
import mozilla.components.browser.state.state.CustomTabSessionState
import mozilla.components.browser.state.state.TabSessionState
import org.ixravio.ironfox.updater.UpdateUi
import org.ixravio.ironfox.utils.showDohMigrationMessageIfNeeded
import org.mozilla.fenix.GleanMetrics.TrackingProtection
import org.mozilla.fenix.browser.BrowserFragment
import org.mozilla.fenix.ext.components

/**
 * The launcher activity: a single activity whose NavHost starts at the home screen.
 */
class HomeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        showDohMigrationMessageIfNeeded()
        if (savedInstanceState == null) {
            openLink(intent)
            openPrivacyReport(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openLink(intent)
        openPrivacyReport(intent)
    }

    override fun onResume() {
        super.onResume()
        UpdateUi.checkAutomatically(this)
    }

    // A web link another app sends opens on the browser screen: in a custom tab when the intent carries the custom
    // tabs session extra (present even when null), else in a new selected tab.
    private fun openLink(intent: Intent) {
        val url = intent.dataString?.takeIf { intent.action == Intent.ACTION_VIEW && it.matches(Regex("(?i)https?://.*")) } ?: return
        val store = components.core.store
        val customTab = CustomTabSessionState(content = ContentState(url)).takeIf { intent.hasExtra(EXTRA_CUSTOM_TABS_SESSION) }
        val tabId = customTab?.also { store.dispatch(CustomTabListAction.AddCustomTabAction(it)) }?.id
            ?: TabSessionState(content = ContentState(url)).also { store.dispatch(TabListAction.AddTabAction(it, select = true)) }.id
        store.dispatch(EngineAction.LoadUrlAction(tabId, url))
        val navHost = supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        navHost.navController.navigate(R.id.browserFragment, BrowserFragment.args(customTab?.id))
    }

    // The weekly privacy report's notification opens the list of blocked trackers.
    private fun openPrivacyReport(intent: Intent?) {
        if (intent?.action != Intent.ACTION_VIEW || intent.data != Uri.parse("fenix://privacy_report")) return
        TrackingProtection.privacyReportTapped.record()
        (supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment).navController
            .navigate(R.id.trackingProtectionFragment)
    }

    private companion object {
        const val EXTRA_CUSTOM_TABS_SESSION = "android.support.customtabs.extra.SESSION"
    }
}
