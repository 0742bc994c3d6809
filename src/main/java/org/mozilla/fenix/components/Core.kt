package org.mozilla.fenix.components

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mozilla.components.browser.engine.gecko.GeckoEngine
import mozilla.components.browser.state.action.BrowserAction
import mozilla.components.browser.state.action.ContentAction
import mozilla.components.browser.state.engine.EngineMiddleware
import mozilla.components.browser.state.selector.findTab
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.browser.storage.memory.InMemoryHistoryStorage
import mozilla.components.concept.engine.Engine
import mozilla.components.concept.fetch.Client
import mozilla.components.concept.storage.HistoryStorage
import mozilla.components.feature.top.sites.DefaultTopSitesStorage
import mozilla.components.lib.crash.CrashReporter
import mozilla.components.lib.fetch.httpurlconnection.HttpURLConnectionClient
import mozilla.components.lib.state.Middleware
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
    val engine: Engine by lazy { GeckoEngine() }
    val client: Client by lazy { HttpURLConnectionClient() }
    val store: BrowserStore by lazy { BrowserStore(middleware = EngineMiddleware.create(engine) + historyMiddleware) }
    val historyStorage: HistoryStorage by lazy { InMemoryHistoryStorage() }
    val topSitesStorage by lazy { DefaultTopSitesStorage(historyStorage) }
    val tabCollectionStorage by lazy { TabCollectionStorage() }

    // Each location the engine reports for a normal tab is a visit.
    private val historyMiddleware: Middleware<BrowserState, BrowserAction> = { context, next, action ->
        next(action)
        if (action is ContentAction.UpdateUrlAction) {
            val tab = context.state.findTab(action.sessionId)
            if (tab != null && !tab.content.private) {
                applicationScope.launch { historyStorage.recordVisit(action.url, tab.content.title.ifEmpty { null }) }
            }
        }
    }
}
