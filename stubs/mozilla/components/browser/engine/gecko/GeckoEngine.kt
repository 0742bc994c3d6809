// Stand-in for the engine: renders nothing; its sessions record loads, reloads and stops, record visits into the history
// storage, raise the prompts a page asks for and log the trackers they block, telling onTrackerBlocked of each.
// Its sessions follow its settings: with JavaScript off, a page's scripts do nothing.
package mozilla.components.browser.engine.gecko

import mozilla.components.concept.base.profiler.Profiler
import mozilla.components.concept.engine.Engine
import mozilla.components.concept.engine.Settings
import java.util.concurrent.CopyOnWriteArrayList
import mozilla.components.concept.storage.HistoryStorage
import org.mozilla.fenix.nimbus.ExtraCardDataLambda3
import org.mozilla.fenix.nimbus.FissionLambda1
import org.mozilla.geckoview.GeckoRuntime

class GeckoEngine(
    override val settings: Settings = Settings(userAgentString = "Mozilla/5.0 (Android; Mobile)"),
    private val historyStorage: HistoryStorage? = null,
    runtime: GeckoRuntime = GeckoRuntime(),
    executorProvider: () -> Any? = ExtraCardDataLambda3(runtime, 1),
    private val onTrackerBlocked: (Engine.BlockedTracker) -> Unit = {},
) : Engine {
    val executor by lazy(FissionLambda1(executorProvider, 1))

    override val profiler: Profiler? = null

    override val blockedTrackers: MutableList<Engine.BlockedTracker> = CopyOnWriteArrayList()

    override fun createSession() = GeckoEngineSession(historyStorage, blockedTrackers, onTrackerBlocked, settings)
}
