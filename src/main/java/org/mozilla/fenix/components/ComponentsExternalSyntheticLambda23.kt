/*
 * Function object whose body classId picks: 0 assembles the initial AppState from the captured
 * Components and returns a new AppStore over it, 1 reports whether a text layout overflowed its
 * width, and any other value records the Vpn.proxyUnavailable metric and opens the IP protection
 * unavailable dialog. The AppStore path reads cached collections and sorted top sites, and, when
 * the features are on, recent tabs and a setup checklist. It then runs the state through the
 * blocklist filters before handing it to the store with its middleware. Init is dispatched only
 * after the store is built.
 */
package org.mozilla.fenix.components

import androidx.compose.ui.text.TextLayoutResult
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import mozilla.components.lib.state.Store
import mozilla.components.support.utils.Browsers
import mozilla.components.ui.icons.R as iconsR

import org.mozilla.fenix.GleanMetrics.Vpn
import org.mozilla.fenix.R
import org.mozilla.fenix.components.appstate.AppAction
import org.mozilla.fenix.components.appstate.AppState
import org.mozilla.fenix.components.appstate.setup.checklist.ChecklistItem
import org.mozilla.fenix.components.appstate.setup.checklist.SetupChecklistState
import org.mozilla.fenix.components.appstate.setup.checklist.getTaskProgress
import org.mozilla.fenix.ext.asRecentTabs
import org.mozilla.fenix.ext.sort
import org.mozilla.fenix.home.blocklist.BlocklistMiddleware
import org.mozilla.fenix.home.setup.store.DefaultSetupChecklistRepository
import org.mozilla.fenix.home.setup.store.SetupChecklistPreferencesMiddleware
import org.mozilla.fenix.nimbus.FxNimbus
import org.mozilla.fenix.settings.IPProtectionFragment

/**
 * Shared lambda; [classId] selects which body runs on [captured].
 */
class ComponentsExternalSyntheticLambda23(
    @JvmField val captured: Any?,
    @JvmField val classId: Byte,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (classId.toInt()) {
            0 -> {
                val components = captured as Components
                // Collections and top sites come from the storages' cached values, so the store
                // starts with whatever those caches hold at this moment.
                val cachedTabCollections = components.core.tabCollectionStorage.cachedTabCollections
                val topSites = components.core.topSitesStorage.cachedTopSites.sort()
                // With showRecentTabsFeature off the store starts with no recent tabs; with it on,
                // they are derived from the browser store's current state.
                val recentTabs = if (components.settings.showRecentTabsFeature) {
                    components.core.store.state.asRecentTabs()
                } else {
                    emptyList()
                }
                val settings = components.settings
                // setupChecklistState stays null when showSetupChecklist is off; otherwise it is
                // built from the Nimbus checklist type below.
                val setupChecklistState = if (settings.showSetupChecklist) {
                    val checklistType = FxNimbus.features.setupChecklist.value().setupChecklistType
                    // Read once here; when true, the toolbar placement task is left out of the
                    // grouped checklist.
                    val tabStripEnabled = components.settings.isTabStripEnabled
                    val appContext = settings.appContext
                    // The first checklist type is a flat task list, the second one groups the tasks.
                    val checklistItems: List<ChecklistItem> = when (checklistType.ordinal) {
                        // Three tasks in this order: default browser, extensions, account sign-in.
                        // Each fourth argument is a Boolean read from settings, except for the
                        // default-browser task, where Browsers.isDefaultBrowser computes it from
                        // appContext.
                        0 -> listOf(
                            ChecklistItem.Task(
                                ChecklistItem.Task.Type.SET_AS_DEFAULT,
                                R.string.setup_checklist_task_default_browser,
                                iconsR.drawable.mozac_ic_globe_24,
                                Browsers.isDefaultBrowser(appContext),
                            ),
                            ChecklistItem.Task(
                                ChecklistItem.Task.Type.EXPLORE_EXTENSION,
                                R.string.setup_checklist_task_explore_extensions,
                                iconsR.drawable.mozac_ic_extension_24,
                                settings.hasCompletedSetupStepExtensions,
                            ),
                            ChecklistItem.Task(
                                ChecklistItem.Task.Type.SIGN_IN,
                                R.string.setup_checklist_task_account_sync,
                                R.drawable.ic_fx_accounts_avatar,
                                settings.signedInFxaAccount,
                            ),
                        )
                        // Builds three groups (essentials, customize and helpful tools) holding
                        // five or six tasks in all, depending on the tab strip setting.
                        1 -> {
                            // Essentials holds the default browser and sign-in tasks and reuses
                            // the same Boolean sources as the flat list.
                            val essentials = ChecklistItem.Group(
                                R.string.setup_checklist_group_essentials,
                                listOf(
                                    ChecklistItem.Task(
                                        ChecklistItem.Task.Type.SET_AS_DEFAULT,
                                        R.string.setup_checklist_task_default_browser,
                                        iconsR.drawable.mozac_ic_globe_24,
                                        Browsers.isDefaultBrowser(appContext),
                                    ),
                                    ChecklistItem.Task(
                                        ChecklistItem.Task.Type.SIGN_IN,
                                        R.string.setup_checklist_task_account_sync,
                                        R.drawable.ic_fx_accounts_avatar,
                                        settings.signedInFxaAccount,
                                    ),
                                ),
                                false,
                            )
                            // Mutable because the toolbar task may be appended below.
                            val customizeTasks = mutableListOf(
                                ChecklistItem.Task(
                                    ChecklistItem.Task.Type.SELECT_THEME,
                                    R.string.setup_checklist_task_theme_selection,
                                    iconsR.drawable.mozac_ic_themes_24,
                                    settings.hasCompletedSetupStepTheme,
                                ),
                            )
                            // Example: with the tab strip enabled, the customize group holds only
                            // the theme task; with it disabled, the group holds theme then toolbar
                            // placement, six tasks overall.
                            if (!tabStripEnabled) {
                                customizeTasks.add(
                                    ChecklistItem.Task(
                                        ChecklistItem.Task.Type.CHANGE_TOOLBAR_PLACEMENT,
                                        R.string.setup_checklist_task_toolbar_selection,
                                        iconsR.drawable.mozac_ic_tool_24,
                                        settings.hasCompletedSetupStepToolbar,
                                    ),
                                )
                            }
                            // Helpful tools holds the search widget and extensions tasks, so the
                            // extensions task appears in both checklist types, here inside a
                            // group.
                            listOf(
                                essentials,
                                ChecklistItem.Group(R.string.setup_checklist_group_customize, customizeTasks, false),
                                ChecklistItem.Group(
                                    R.string.setup_checklist_group_helpful_tools,
                                    listOf(
                                        ChecklistItem.Task(
                                            ChecklistItem.Task.Type.INSTALL_SEARCH_WIDGET,
                                            R.string.setup_checklist_task_search_widget_2,
                                            iconsR.drawable.mozac_ic_search_24,
                                            settings.hasCompletedSetupStepInstallSearchWidget,
                                        ),
                                        ChecklistItem.Task(
                                            ChecklistItem.Task.Type.EXPLORE_EXTENSION,
                                            R.string.setup_checklist_task_explore_extensions,
                                            iconsR.drawable.mozac_ic_extension_24,
                                            settings.hasCompletedSetupStepExtensions,
                                        ),
                                    ),
                                    false,
                                ),
                            )
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // A checklist type whose ordinal is neither 0 nor 1 throws
                    // NoWhenBranchMatchedException before this point; getTaskProgress computes
                    // progress from the finished item list, flat or grouped.
                    SetupChecklistState(true, checklistItems, checklistItems.getTaskProgress())
                } else {
                    null
                }
                // Only collections, top sites, recent tabs and the checklist are set; the other
                // AppState fields keep their defaults, which the filters below read.
                val initialState = AppState(
                    collections = cachedTabCollections,
                    topSites = topSites,
                    recentTabs = recentTabs,
                    setupChecklistState = setupChecklistState,
                )
                // Drop blocklisted entries from the initial state.
                val blocklistHandler = components.blocklistHandler
                // Bookmarks and history are filtered from empty lists, so they begin empty. Recent
                // tabs pass the general filter and then the Contile one, and the synced tab state,
                // taken from the defaults, passes the same two-step chain.
                val filteredState = initialState.copy(
                    recentBookmarks = blocklistHandler.filterRecentBookmark(emptyList()),
                    recentTabs = blocklistHandler.filterContileRecentTab(
                        blocklistHandler.filterRecentTab(initialState.recentTabs),
                    ),
                    recentHistory = blocklistHandler.filterContileRecentlyVisited(
                        blocklistHandler.filterRecentHistory(emptyList()),
                    ),
                    recentSyncedTabState = blocklistHandler.filterContileRecentSyncedTab(
                        blocklistHandler.filterRecentSyncedTabState(initialState.recentSyncedTabState),
                    ),
                )
                // The store gets five middleware in this order: profiler markers, logging,
                // blocklist, checklist preference persistence, then visual completeness.
                val store: Store<AppState, AppAction> = AppStore(
                    filteredState,
                    listOf(
                        ProfileMarkerMiddleware("AppStore", components.core.engine.profiler),
                        LogMiddleware("AppStore", ComponentsExternalSyntheticLambda72(0)),
                        BlocklistMiddleware(components.blocklistHandler),
                        SetupChecklistPreferencesMiddleware(
                            DefaultSetupChecklistRepository(components.context, components.settings),
                        ),
                        AppVisualCompletenessMiddleware(components.performance.visualCompletenessQueue),
                    ),
                )
                // Dispatched right after construction, so every store built here starts by
                // receiving the checklist Init action, even when setupChecklistState is null.
                store.dispatch(AppAction.SetupChecklistAction.Init)
                // Returns the store itself, typed as Store, after the Init dispatch.
                store
            }
            1 -> {
                // Null gives false, and didOverflowWidth is read only for a non-null layout.
                val result = captured as TextLayoutResult?
                result != null && result.didOverflowWidth
            }
            else -> {
                val fragment = captured as IPProtectionFragment
                // The metric is recorded before navigating, so it is counted even if navigation
                // throws.
                Vpn.proxyUnavailable.record()
                // Navigates with an empty argument bundle and no NavOptions.
                fragment.findNavController().navigate(
                    R.id.action_global_ip_protection_unavailable_dialog,
                    bundleOf(),
                    null,
                )
                Unit
            }
        }
    }
}
