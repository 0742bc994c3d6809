/*
 * Drives the browser menu through a real HomeActivity under Robolectric. Each tap opens the menu
 * from the menu button, clicks one entry and waits for the MenuDialogFragment to go away. The test
 * then checks the effect in the browser store, in navigation, in the shortcut manager, in started
 * intents or in history storage. The selected tab is backed by RecordingSession, so reload and
 * stop calls on its engine session can be read back in order. The menu fragment is looked up as a
 * child of the primary navigation fragment inside the NavHostFragment.
 */
package org.mozilla.fenix.components.menu

import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceFragmentCompat
import kotlinx.coroutines.runBlocking
import mozilla.components.browser.state.action.TabListAction
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.browser.state.state.ContentState
import mozilla.components.browser.state.state.EngineState
import mozilla.components.browser.state.state.TabSessionState
import mozilla.components.concept.engine.EngineSession
import mozilla.components.concept.engine.EngineSession.LoadUrlFlags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.HomeActivity
import org.mozilla.fenix.R
import org.mozilla.fenix.compose.idleFrames
import org.mozilla.fenix.ext.components
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class MenuDialogFragmentTest {
    /**
     * The activity is set up when the test class is constructed, and JUnit makes a new instance
     * for each test, so each test gets a fresh activity; the controller is kept so the custom tab
     * test can deliver a new intent to that same activity.
     */
    private val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
    private val activity = controller.get()
    private val components = activity.components
    private val session = RecordingSession()
    private val navHost = activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment

    /**
     * Adds a selected tab with id t1 that is marked as loading and holds the recording session, so
     * the reload and stop entries reach RecordingSession.
     */
    init {
        components.core.store.dispatch(
            TabListAction.AddTabAction(TabSessionState("t1", ContentState("https://example.org/", loading = true), EngineState(session)), select = true),
        )
    }

    /**
     * Returns null once the menu is closed; idling first lets pending fragment transactions run,
     * so the lookup sees the latest state.
     */
    private fun menu(): MenuDialogFragment? {
        shadowOf(Looper.getMainLooper()).idle()
        val home = navHost.childFragmentManager.primaryNavigationFragment!!
        return home.childFragmentManager.findFragmentByTag(MenuDialogFragment.TAG) as MenuDialogFragment?
    }

    /**
     * Opens the menu and clicks, or long-clicks, the entry with the given id. It then polls up to
     * 50 times at 20 ms, about one second, for the menu to close, and fails if the menu is still
     * open.
     */
    private fun tap(entry: Int, long: Boolean = false) {
        activity.requireViewById<View>(R.id.menuButton).performClick()
        val view = menu()!!.requireView().requireViewById<View>(entry)
        if (long) view.performLongClick() else view.performClick()
        // Deleting data finishes on the storages' threads before the menu closes.
        repeat(50) { if (menu() != null) Thread.sleep(20) }
        assertNull(menu())
    }

    @Test
    fun `menu entries act on the selected tab and close the menu`() {
        tap(R.id.menu_share)
        val chooser = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The getParcelableExtra overload that takes no class argument is deprecated, hence the
        // suppression.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://example.org/", send.getStringExtra(Intent.EXTRA_TEXT))

        // A long click on reload is expected to reload while bypassing the cache; the session
        // records the flag's Int value, which is why the expected list holds
        // LoadUrlFlags.BYPASS_CACHE.
        tap(R.id.menu_reload, long = true)
        assertEquals(listOf(LoadUrlFlags.BYPASS_CACHE), session.calls)
        tap(R.id.menu_stop)
        assertEquals(listOf(LoadUrlFlags.BYPASS_CACHE, "stop"), session.calls)

        val shortcuts = activity.getSystemService(ShortcutManager::class.java)!!
        // Request-pin support is turned on in the shadow so that the add-to-homescreen entry can
        // pin a shortcut.
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(true)
        tap(R.id.menu_add_to_homescreen)
        assertEquals("https://example.org/", shortcuts.pinnedShortcuts.single().intent!!.dataString)

        tap(R.id.menu_settings)
        assertEquals(R.id.settingsFragment, navHost.navController.currentDestination?.id)
        // Popping back to home and idling brings back the screen with the menu button before the
        // next tap.
        navHost.navController.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        tap(R.id.menu_report_broken_site)
        assertEquals(R.id.webCompatReporterFragment, navHost.navController.currentDestination?.id)
    }

    @Test
    fun `customize homepage opens the homepage settings, summarize on the browser screen sums up the page`() {
        tap(R.id.menu_customize_homepage)
        idleFrames()
        // After the frames run, the primary fragment is the homepage preference screen, and
        // exactly one visible row must show the text "Recent tabs".
        val settings = navHost.childFragmentManager.primaryNavigationFragment as PreferenceFragmentCompat
        val shown = ArrayList<View>().also { settings.listView.findViewsWithText(it, "Recent tabs", View.FIND_VIEWS_WITH_TEXT) }
        assertEquals(1, shown.size)
        navHost.navController.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()

        // A data URL gives the page fixed text without any network. The expected summary is the
        // heading "Tides" followed by the first two sentences, ending at "twice a day!".
        val page = "data:text/html,<h1>Tides</h1><p>The moon pulls the sea. Tides rise twice a day! Sailors plan by them. Fish do not.</p>"
        activity.requireViewById<EditText>(R.id.homeUrl).setText(page)
        activity.requireViewById<View>(R.id.homeGo).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        tap(R.id.menu_summarize)
        val summary = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()
        assertEquals("Tides The moon pulls the sea. Tides rise twice a day!", summary)
    }

    @Test
    fun `a link another app opens in a custom tab, whose menu opens it in a normal tab`() {
        val url = "https://example.com/page"
        // Under the Custom Tabs protocol, the session extra marks the VIEW intent as a custom tab
        // request even when its binder is null, so the link is expected to open in a custom tab.
        val extras = Bundle().apply { putBinder("android.support.customtabs.extra.SESSION", null) }
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)).putExtras(extras))
        shadowOf(Looper.getMainLooper()).idle()
        val customTab = components.core.store.state.customTabs.single()
        assertEquals(url, activity.requireViewById<TextView>(R.id.browserUrl).text.toString())

        activity.requireViewById<View>(R.id.menuButton).performClick()
        val menu = menu()!!
        // A menu opened from a custom tab carries the External access point and that custom tab's
        // id.
        assertEquals(MenuAccessPoint.External to customTab.id, menu.args.accesspoint to menu.args.customTabSessionId)
        val openInBrowser = menu.requireView().requireViewById<View>(R.id.menu_open_in_browser)
        assertEquals(View.VISIBLE, openInBrowser.visibility)
        openInBrowser.performClick()
        // Open in browser is expected to turn the custom tab into the selected normal tab: the
        // custom tab list empties and the selected tab shows the same URL.
        assertNull(menu())
        assertEquals(url, components.core.store.state.selectedTab!!.content.url)
        assertTrue(components.core.store.state.customTabs.isEmpty())
    }

    @Test
    fun `delete browsing data empties tabs and history`() {
        // Records one visit first, so the empty history after deletion shows that deletion removed
        // it.
        runBlocking { components.core.historyStorage.recordVisit("https://example.org/", "Example") }
        tap(R.id.menu_delete_browsing_data)
        assertTrue(components.core.store.state.tabs.isEmpty())
        assertTrue(runBlocking { components.core.historyStorage.getVisitsPaginated(0, 10) }.isEmpty())
    }

    /**
     * An engine session that records reload flags and stop calls in calls, in call order; the
     * other overridden methods do nothing.
     */
    class RecordingSession : EngineSession() {
        val calls = mutableListOf<Any>()
        override fun loadUrl(url: String) = Unit
        override fun reload(flags: LoadUrlFlags) { calls += flags.value }
        override fun stopLoading() { calls += "stop" }
        override fun goForward() = Unit
        override fun goToHistoryIndex(index: Int) = Unit
    }
}
