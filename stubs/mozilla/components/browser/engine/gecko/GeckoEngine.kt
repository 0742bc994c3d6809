// Stand-in for the engine: renders nothing; its sessions record loads, reloads and stops, record visits into the history
// storage, and raise the prompts a page asks for.
package mozilla.components.browser.engine.gecko

import mozilla.components.concept.base.profiler.Profiler
import mozilla.components.concept.engine.Engine
import mozilla.components.concept.engine.Settings
import mozilla.components.concept.storage.HistoryStorage

class GeckoEngine(
    override val settings: Settings = Settings(userAgentString = "Mozilla/5.0 (Android; Mobile)"),
    private val historyStorage: HistoryStorage? = null,
) : Engine {
    override val profiler: Profiler? = null

    override fun createSession() = GeckoEngineSession(historyStorage)
}
