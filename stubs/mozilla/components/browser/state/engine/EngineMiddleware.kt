// Stand-in for the components library's engine link: gives a tab or custom tab an engine session on its first load, reload or stop and turns what that session reports into content actions.
package mozilla.components.browser.state.engine

import mozilla.components.browser.state.action.BrowserAction
import mozilla.components.browser.state.action.ContentAction
import mozilla.components.browser.state.action.EngineAction
import mozilla.components.browser.state.selector.findTabOrCustomTabOrSelectedTab
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.concept.engine.Engine
import mozilla.components.concept.engine.EngineSession
import mozilla.components.concept.engine.prompt.PromptRequest
import mozilla.components.lib.state.Middleware
import mozilla.components.lib.state.MiddlewareContext

object EngineMiddleware {
    /**
     * In the components library, create also takes a coroutine scope and returns several
     * middleware; here one middleware calls the engine session directly, before the action goes
     * on.
     */
    fun create(engine: Engine): List<Middleware<BrowserState, BrowserAction>> = listOf { context, next, action ->
        when (action) {
            is EngineAction.LoadUrlAction -> session(engine, context, action.tabId)?.loadUrl(action.url)
            is EngineAction.ReloadAction -> session(engine, context, action.tabId)?.reload()
            is EngineAction.StopLoadingAction -> session(engine, context, action.tabId)?.stopLoading()
            else -> Unit
        }
        next(action)
    }

    private fun session(
        engine: Engine,
        context: MiddlewareContext<BrowserState, BrowserAction>,
        tabId: String,
    ): EngineSession? {
        val tab = context.state.findTabOrCustomTabOrSelectedTab(tabId) ?: return null
        tab.engineState.engineSession?.let { return it }
        val session = engine.createSession()
        session.register(EngineObserver(tabId, context))
        context.dispatch(EngineAction.LinkEngineSessionAction(tabId, session))
        return session
    }

    private class EngineObserver(
        val tabId: String,
        val context: MiddlewareContext<BrowserState, BrowserAction>,
    ) : EngineSession.Observer {
        override fun onLocationChange(url: String) = context.dispatch(ContentAction.UpdateUrlAction(tabId, url))

        override fun onLoadingStateChange(loading: Boolean) =
            context.dispatch(ContentAction.UpdateLoadingStateAction(tabId, loading))

        override fun onPromptRequest(promptRequest: PromptRequest) =
            context.dispatch(ContentAction.UpdatePromptRequestAction(tabId, promptRequest))

        override fun onAutoplayMedia() = context.dispatch(ContentAction.UpdateAutoplayMediaAction(tabId))

        override fun onHistoryIndexChange(index: Int) = context.dispatch(ContentAction.UpdateHistoryIndexAction(tabId, index))
    }
}
