/*
 * Defines every action the app store's reducer handles; because the classes are sealed, the
 * reducer's when must cover each one.
 */
package org.mozilla.fenix.components.appstate

import mozilla.components.feature.top.sites.TopSite
import mozilla.components.lib.state.Action
import org.mozilla.fenix.browser.browsingmode.BrowsingMode
import org.mozilla.fenix.components.appstate.setup.checklist.ChecklistItem
import org.mozilla.fenix.home.recenttabs.RecentTab

/**
 * Actions of the [org.mozilla.fenix.components.AppStore].
 */
sealed class AppAction : Action {
    data class TopSitesChange(val topSites: List<TopSite>) : AppAction()
    data class RecentTabsChange(val recentTabs: List<RecentTab>) : AppAction()
    /**
     * The reducer removes this tab by equality, first match only.
     */
    data class RemoveRecentTab(val recentTab: RecentTab) : AppAction()
    /**
     * The reducer leaves the state as it is; the visual completeness middleware acts on it when
     * drawn is true.
     */
    data class UpdateFirstFrameDrawn(val drawn: Boolean) : AppAction()
    data class ModeChange(val mode: BrowsingMode) : AppAction()

    /**
     * Actions of the setup checklist.
     */
    sealed class SetupChecklistAction : AppAction() {
        data object Init : SetupChecklistAction()
        /**
         * Sets isCompleted to prefValue on every checklist task whose type equals taskType, inside
         * groups too.
         */
        data class TaskPreferenceUpdated(
            val taskType: ChecklistItem.Task.Type,
            val prefValue: Boolean,
        ) : SetupChecklistAction()
    }

    /**
     * Actions of the search.
     */
    sealed class SearchAction : AppAction() {
        data object SearchEnded : SearchAction()
    }
}
