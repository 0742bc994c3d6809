package mozilla.components.feature.session

import mozilla.components.browser.engine.gecko.GeckoEngine
import mozilla.components.browser.state.action.EngineAction
import mozilla.components.browser.state.action.TabListAction
import mozilla.components.browser.state.engine.EngineMiddleware
import mozilla.components.browser.state.state.ContentState
import mozilla.components.browser.state.state.TabSessionState
import mozilla.components.browser.state.store.BrowserStore
import org.junit.Assert.assertEquals
import org.junit.Test

class SessionUseCasesTest {
    @Test
    fun `going to a history index and forward moves the selected tab's session`() {
        val store = BrowserStore(middleware = EngineMiddleware.create(GeckoEngine()))
        store.dispatch(TabListAction.AddTabAction(TabSessionState("t", ContentState("about:blank")), select = true))
        store.dispatch(EngineAction.LoadUrlAction("t", "https://a.example/"))
        store.dispatch(EngineAction.LoadUrlAction("t", "https://b.example/"))
        val useCases = SessionUseCases(store)

        useCases.goToHistoryIndex(0)
        assertEquals("https://a.example/", store.state.tabs[0].content.url)
        useCases.goForward()
        assertEquals("https://b.example/", store.state.tabs[0].content.url)
    }
}
