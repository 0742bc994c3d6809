// Stand-in for the components library's browser store: reduces browser actions into the browser state.
package mozilla.components.browser.state.store

import mozilla.components.browser.state.action.AwesomeBarAction
import mozilla.components.browser.state.action.BrowserAction
import mozilla.components.browser.state.action.ContentAction
import mozilla.components.browser.state.action.CustomTabListAction
import mozilla.components.browser.state.action.EngineAction
import mozilla.components.browser.state.action.ShareResourceAction
import mozilla.components.browser.state.action.TabListAction
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.browser.state.state.ContentState
import mozilla.components.browser.state.state.TabSessionState
import mozilla.components.lib.state.Middleware
import mozilla.components.lib.state.Store

/**
 * The library's BrowserStore rejects an initial state whose selectedTabId names no tab; this stub
 * accepts any initial state.
 */
class BrowserStore(
    initialState: BrowserState = BrowserState(),
    middleware: List<Middleware<BrowserState, BrowserAction>> = emptyList(),
) : Store<BrowserState, BrowserAction>(initialState, ::reduce, middleware)

private fun reduce(state: BrowserState, action: BrowserAction): BrowserState = when (action) {
    is TabListAction.AddTabAction -> state.copy(
        tabs = state.tabs + action.tab,
        selectedTabId = if (action.select || state.selectedTabId == null) action.tab.id else state.selectedTabId,
    )
    is TabListAction.SelectTabAction -> state.copy(selectedTabId = action.tabId)
    TabListAction.RemoveAllTabsAction -> state.copy(tabs = emptyList(), selectedTabId = null)
    is CustomTabListAction.AddCustomTabAction -> state.copy(customTabs = state.customTabs + action.tab)
    is CustomTabListAction.RemoveCustomTabAction -> state.copy(customTabs = state.customTabs.filterNot { it.id == action.tabId })
    is ContentAction.UpdateUrlAction -> state.updateContent(action.sessionId) { copy(url = action.url) }
    is ContentAction.UpdateLoadingStateAction -> state.updateContent(action.sessionId) { copy(loading = action.loading) }
    is ContentAction.UpdatePromptRequestAction ->
        state.updateContent(action.sessionId) { copy(promptRequests = promptRequests + action.promptRequest) }
    is ContentAction.ConsumePromptRequestAction ->
        state.updateContent(action.sessionId) { copy(promptRequests = promptRequests - action.promptRequest) }
    is ContentAction.UpdateAutoplayMediaAction -> state.updateContent(action.sessionId) { copy(autoplayMedia = true) }
    is ContentAction.UpdateHistoryIndexAction -> state.updateContent(action.sessionId) { copy(historyIndex = action.index) }
    is ShareResourceAction.AddShareAction -> state.updateContent(action.tabId) { copy(share = action.resource) }
    is EngineAction.LinkEngineSessionAction -> state.updateTab(action.tabId) {
        copy(engineState = engineState.copy(engineSession = action.engineSession))
    }
    is EngineAction.LoadUrlAction, is EngineAction.ReloadAction, is EngineAction.StopLoadingAction,
    is AwesomeBarAction.EngagementFinished,
    -> state
}

private fun BrowserState.updateTab(tabId: String, update: TabSessionState.() -> TabSessionState) = copy(
    tabs = tabs.map { if (it.id == tabId) it.update() else it },
    // A custom tab takes the content and engine state that the same update gives a tab like it.
    customTabs = customTabs.map { custom ->
        if (custom.id != tabId) custom else TabSessionState(custom.id, custom.content, custom.engineState).update()
            .let { custom.copy(content = it.content, engineState = it.engineState) }
    },
)

private fun BrowserState.updateContent(tabId: String, update: ContentState.() -> ContentState) =
    updateTab(tabId) { copy(content = content.update()) }
