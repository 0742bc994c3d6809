/*
 * Checks how the app store builds its state from the shared application components. The setup
 * checklist variant comes from the experiments file that LocalNimbus reads, together with settings
 * flags, and recent tabs and top sites are filtered against the homescreen blocklist in settings.
 * Each test writes that file and the settings and opens tabs in the browser store before it reads
 * components.appStore. Later changes reach the store either through a settings write followed by
 * idling the main looper, or through dispatched AppActions.
 */
package org.mozilla.fenix.components

import android.os.Looper
import java.io.File
import mozilla.components.browser.state.action.TabListAction
import mozilla.components.browser.state.state.ContentState
import mozilla.components.browser.state.state.TabSessionState
import mozilla.components.feature.top.sites.TopSite
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.R
import org.mozilla.fenix.components.appstate.AppAction
import org.mozilla.fenix.components.appstate.setup.checklist.ChecklistItem
import org.mozilla.fenix.components.appstate.setup.checklist.ChecklistItem.Task.Type
import org.mozilla.fenix.components.appstate.setup.checklist.Progress
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.home.recenttabs.RecentTab
import org.mozilla.fenix.nimbus.LocalNimbus
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStoreTest {
    private val components = RuntimeEnvironment.getApplication().components

    /**
     * Writes an experiments file that holds only the setup-checklist feature with the given type,
     * and turns the checklist on in settings; both tests call it before they read the store.
     */
    private fun setChecklistType(type: String) {
        File(components.context.filesDir, LocalNimbus.FILE_NAME)
            .writeText("""{"setup-checklist": {"setup-checklist-type": "$type"}}""")
        components.settings.showSetupChecklist = true
    }

    /**
     * Builds a tab that has only a URL, adds it to the browser store as the selected tab and
     * returns it, so later assertions can compare RecentTab.Tab wrappers by equality.
     */
    private fun openTab(url: String) = TabSessionState(content = ContentState(url)).also {
        components.core.store.dispatch(TabListAction.AddTabAction(it, select = true))
    }

    @Test
    fun `type 0 gives the flat checklist, and recent tabs stay empty when the feature is off`() {
        // With collection-1 every checklist item is expected to be a plain task; the cast in the
        // map below fails the test if any item is a Group.
        setChecklistType("collection-1")
        components.settings.showRecentTabsFeature = false
        openTab("https://a.example/")

        val state = components.appStore.state
        val tasks = state.setupChecklistState!!.checklistItems.map { (it as ChecklistItem.Task).type }
        assertEquals(listOf(Type.SET_AS_DEFAULT, Type.EXPLORE_EXTENSION, Type.SIGN_IN), tasks)
        // A tab is open, yet recent tabs stay empty because the feature flag was turned off above.
        assertEquals(emptyList<RecentTab>(), state.recentTabs)
    }

    @Test
    fun `type 1 groups the checklist, follows its preferences and drops blocklisted entries`() {
        setChecklistType("collection-2")
        // With the tab strip enabled, the customize group is expected to hold only SELECT_THEME.
        components.settings.isTabStripEnabled = true
        components.settings.showRecentTabsFeature = true
        components.settings.homescreenBlocklist = setOf("https://blocked.example/?ad=1")
        val okTab = openTab("https://ok.example/")
        val blockedTab = openTab("https://blocked.example/")

        val store = components.appStore
        val groups = store.state.setupChecklistState!!.checklistItems.map { it as ChecklistItem.Group }
        val titles = listOf(
            R.string.setup_checklist_group_essentials,
            R.string.setup_checklist_group_customize,
            R.string.setup_checklist_group_helpful_tools,
        )
        assertEquals(titles, groups.map { it.title })
        assertEquals(listOf(Type.SELECT_THEME), groups[1].tasks.map { it.type })
        // The feature is on, yet recent tabs are still empty here; they are set by the
        // RecentTabsChange dispatch below.
        assertEquals(emptyList<RecentTab>(), store.state.recentTabs)

        components.settings.hasCompletedSetupStepInstallSearchWidget = true
        // Idling the main looper lets the store pick up the settings change before progress is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // Setting as default is done too: the app is the only one here that opens web links.
        assertEquals(Progress(5, 2), store.state.setupChecklistState!!.progress)

        // Both tabs go in and only the blocked one is dropped on the way into state, so the order
        // of the rest is kept.
        store.dispatch(AppAction.RecentTabsChange(listOf(RecentTab.Tab(okTab), RecentTab.Tab(blockedTab))))
        assertEquals(listOf(RecentTab.Tab(okTab)), store.state.recentTabs)
        val topSites = listOf(TopSite.Frecent(null, "https://blocked.example/?ad=1"), TopSite.Frecent(null, "https://ok.example/"))
        // Top sites are filtered by the same blocklist; here the entry matches the top site URL
        // exactly, query included.
        store.dispatch(AppAction.TopSitesChange(topSites))
        assertEquals(listOf("https://ok.example/"), store.state.topSites.map { it.url })
    }
}
