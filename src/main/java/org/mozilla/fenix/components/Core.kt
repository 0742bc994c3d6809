package org.mozilla.fenix.components

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import mozilla.components.browser.engine.gecko.GeckoEngine
import mozilla.components.browser.state.engine.EngineMiddleware
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.browser.storage.memory.InMemoryHistoryStorage
import mozilla.components.concept.engine.Engine
import mozilla.components.concept.fetch.Client
import mozilla.components.concept.storage.HistoryStorage
import mozilla.components.feature.protection.dashboard.ProtectionsStorage
import mozilla.components.feature.share.ShareResourceMiddleware
import mozilla.components.feature.sitepermissions.OnDiskSitePermissionsStorage
import mozilla.components.feature.top.sites.DefaultTopSitesStorage
import mozilla.components.lib.crash.CrashReporter
import mozilla.components.lib.fetch.httpurlconnection.HttpURLConnectionClient
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.perf.StrictModeManager
import org.mozilla.fenix.perf.VisualCompletenessQueue

/**
 * The browser's core parts: the engine, the browser store, the HTTP client and the storages.
 */
class Core(
    private val context: Context,
    private val crashReporter: CrashReporter,
    private val strictMode: StrictModeManager,
    private val visualCompletenessQueue: VisualCompletenessQueue,
    private val applicationScope: CoroutineScope,
) {
    val engine: Engine by lazy {
        // Pages load from the main thread; each blocked tracker is counted before the load goes on.
        GeckoEngine(historyStorage = historyStorage, onTrackerBlocked = { runBlocking { protectionsStorage.addTracker(it) } }).apply {
            // The engine takes the app's settings as they are when it is made: a change to one needs a restart.
            settings.javascriptEnabled = context.components.settings.ironfox.javascriptEnabled
        }
    }
    val client: Client by lazy { HttpURLConnectionClient() }
    val store: BrowserStore by lazy {
        BrowserStore(middleware = EngineMiddleware.create(engine) + ShareResourceMiddleware(context, applicationScope))
    }
    val historyStorage: HistoryStorage by lazy { InMemoryHistoryStorage() }
    val protectionsStorage by lazy { ProtectionsStorage(context) }
    val permissionStorage by lazy { OnDiskSitePermissionsStorage(context) }
    val topSitesStorage by lazy { DefaultTopSitesStorage(historyStorage) }
    val tabCollectionStorage by lazy { TabCollectionStorage() }
}
