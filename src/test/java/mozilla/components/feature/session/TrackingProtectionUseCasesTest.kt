package mozilla.components.feature.session

import mozilla.components.browser.engine.gecko.GeckoEngine
import mozilla.components.browser.state.action.EngineAction
import mozilla.components.browser.state.action.TabListAction
import mozilla.components.browser.state.engine.EngineMiddleware
import mozilla.components.browser.state.state.ContentState
import mozilla.components.browser.state.state.TabSessionState
import mozilla.components.browser.state.store.BrowserStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TrackingProtectionUseCasesTest {
    @Test
    fun `the fetchers report the trackers a tab's page had blocked`() {
        val engine = GeckoEngine()
        val store = BrowserStore(middleware = EngineMiddleware.create(engine))
        store.dispatch(TabListAction.AddTabAction(TabSessionState("t", ContentState("about:blank")), select = true))
        store.dispatch(TabListAction.AddTabAction(TabSessionState("u", ContentState("about:blank"))))
        val start = System.currentTimeMillis()
        store.dispatch(EngineAction.LoadUrlAction("t", """data:text/html,<script src="https://ads.example/a.js"></script><script src="https://px.example/p.js"></script>"""))
        store.dispatch(EngineAction.LoadUrlAction("u", "data:text/html,<p>plain</p>"))
        val useCases = TrackingProtectionUseCases(store, engine)

        assertEquals(listOf("https://ads.example/a.js", "https://px.example/p.js"), useCases.fetchTrackingLog("t"))
        assertEquals(emptyList<String>(), useCases.fetchTrackingLog("u"))
        assertEquals(2, useCases.fetchTotalTrackersBlocked())
        assertEquals(useCases.fetchTrackingLog(), useCases.fetchTrackingEvents().map { it.url })
        assertTrue(useCases.fetchEarliestTrackingDate()!! in start..System.currentTimeMillis())
    }
}
