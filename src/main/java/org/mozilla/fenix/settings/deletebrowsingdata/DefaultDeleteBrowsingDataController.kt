/*
 * Deletes one kind of browsing data per method: tabs through the tabs use case, history and site
 * permissions through their storages, and downloads through the downloads use case. Callers choose
 * which methods to run. The history and permission deletions are suspend functions and must be
 * called from a coroutine.
 */
package org.mozilla.fenix.settings.deletebrowsingdata

import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.concept.engine.Engine
import mozilla.components.concept.storage.HistoryStorage
import mozilla.components.feature.downloads.DownloadsUseCases
import mozilla.components.feature.sitepermissions.OnDiskSitePermissionsStorage
import mozilla.components.feature.tabs.TabsUseCases
import org.mozilla.fenix.components.AppStore
import org.mozilla.fenix.components.appstate.AppAction
import org.mozilla.fenix.utils.Settings

/**
 * Deletes the user's browsing data: open tabs, history, site permissions and downloads.
 */
class DefaultDeleteBrowsingDataController(
    private val deleteDataUseCases: DeleteDataUseCases,
    private val dataStorage: DataStorage,
    private val stores: Stores,
    private val engine: Engine,
    private val settings: Settings,
) {
    /**
     * The three holder classes group the controller's dependencies by kind: use cases, storages
     * and stores.
     */
    class DeleteDataUseCases(
        val removeAllTabs: TabsUseCases.RemoveAllTabsUseCase,
        val removeAllDownloads: DownloadsUseCases.RemoveAllDownloadsUseCase,
    )

    class DataStorage(val historyStorage: HistoryStorage, val permissionStorage: OnDiskSitePermissionsStorage)

    class Stores(val browserStore: BrowserStore, val appStore: AppStore)

    fun deleteTabs() {
        deleteDataUseCases.removeAllTabs()
        /**
         * Also empties the app store's recent tabs, so it no longer lists tabs that were just
         * removed.
         */
        stores.appStore.dispatch(AppAction.RecentTabsChange(emptyList()))
    }

    suspend fun deleteBrowsingHistory() {
        dataStorage.historyStorage.deleteEverything()
    }

    suspend fun deleteSitePermissions() {
        dataStorage.permissionStorage.deleteAllSitePermissions()
    }

    fun deleteDownloads() {
        deleteDataUseCases.removeAllDownloads()
    }
}
