/*
 * Checks that a store's middleware sees every dispatched action before the state changes and can
 * drop an action by not calling next, and that an observer records states until it unsubscribes.
 */
package mozilla.components.browser.state

import mozilla.components.browser.state.action.BrowserAction
import mozilla.components.browser.state.action.ContentAction
import mozilla.components.browser.state.action.TabListAction
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.browser.state.state.ContentState
import mozilla.components.browser.state.state.TabSessionState
import mozilla.components.browser.state.store.BrowserStore
import org.junit.Assert.assertEquals
import org.junit.Test

class BrowserStoreTest {
    @Test
    fun `middleware sees actions first and may drop them, observers hear each change until they unsubscribe`() {
        val seen = mutableListOf<BrowserAction>()
        val store = BrowserStore(
            middleware = listOf({ _, next, action ->
                seen += action
                if (action !is ContentAction.UpdateUrlAction) next(action)
            }),
        )
        val states = mutableListOf<BrowserState>()
        val unsubscribe = store.observe { states += it }

        store.dispatch(TabListAction.AddTabAction(TabSessionState("a", ContentState("https://a.test"))))
        store.dispatch(TabListAction.AddTabAction(TabSessionState("b", ContentState("https://b.test")), select = true))
        store.dispatch(ContentAction.UpdateUrlAction("b", "https://c.test"))
        store.dispatch(TabListAction.SelectTabAction("b"))
        // All four actions reach the middleware, including the one it then drops.
        assertEquals(4, seen.size)
        assertEquals("https://b.test", store.state.selectedTab?.content?.url)
        assertEquals(3, states.size)

        // After unsubscribing, dispatches still change the state, as the loading check below
        // shows, but the recorded list stays at 3.
        unsubscribe()
        store.dispatch(ContentAction.UpdateLoadingStateAction("a", true))
        assertEquals(3, states.size)
        assertEquals(true, store.state.tabs[0].content.loading)
    }
}
