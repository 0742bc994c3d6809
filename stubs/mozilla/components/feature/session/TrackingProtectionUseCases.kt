// Stand-in for the session feature's tracking-protection use cases: read the trackers the engine blocked, for a tab or in all.
package mozilla.components.feature.session

import mozilla.components.browser.state.selector.findTabOrCustomTabOrSelectedTab
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.concept.engine.Engine
import org.mozilla.fenix.nimbus.TabReloadCoverLambda0
import org.mozilla.fenix.nimbus.TabReloadCoverLambda1
import org.mozilla.fenix.nimbus.TabStripLambda0
import org.mozilla.fenix.nimbus.TabStripLambda1

class TrackingProtectionUseCases(val store: BrowserStore, val engine: Engine) {
    val fetchTrackingLog by lazy { TabReloadCoverLambda0(1, this).invoke() as FetchTrackingLogUserCase }
    val fetchTrackingEvents by lazy { TabReloadCoverLambda1(this).invoke() as FetchTrackingEventsUseCase }
    val fetchTotalTrackersBlocked by lazy { TabStripLambda0(3, this).invoke() as FetchTotalTrackersBlockedUseCase }
    val fetchEarliestTrackingDate by lazy { TabStripLambda1(1, this).invoke() as FetchEarliestTrackingDateUseCase }

    class FetchTrackingLogUserCase(private val store: BrowserStore, private val engine: Engine) {
        /**
         * This returns the blocked tracker urls at once. The library's use case instead takes a
         * session id with success and error callbacks and reads the engine's trackers log
         * asynchronously.
         */
        operator fun invoke(tabId: String? = null): List<String> {
            val session = store.state.findTabOrCustomTabOrSelectedTab(tabId)?.engineState?.engineSession
            return engine.blockedTrackers.filter { it.session === session }.map { it.url }
        }
    }

    class FetchTrackingEventsUseCase(private val engine: Engine) {
        operator fun invoke(): List<Engine.BlockedTracker> = engine.blockedTrackers.toList()
    }

    class FetchTotalTrackersBlockedUseCase(private val engine: Engine) {
        operator fun invoke(): Int = engine.blockedTrackers.size
    }

    class FetchEarliestTrackingDateUseCase(private val engine: Engine) {
        operator fun invoke(): Long? = engine.blockedTrackers.minOfOrNull { it.time }
    }
}
