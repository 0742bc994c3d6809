// Stand-in for the session feature's use cases: reload, stop and history moves of a tab (the selected one by default) on its engine session.
package mozilla.components.feature.session

import mozilla.components.browser.state.action.EngineAction
import mozilla.components.browser.state.selector.findTabOrCustomTabOrSelectedTab
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.concept.engine.EngineSession
import mozilla.components.concept.engine.EngineSession.LoadUrlFlags
import org.mozilla.fenix.nimbus.TabGroupsLiveReorderLambda
import org.mozilla.fenix.nimbus.TabGroupsOnboardingLambda

class SessionUseCases(store: BrowserStore) {
    val reload by lazy { ReloadUrlUseCase(store) }
    val stopLoading by lazy { StopLoadingUseCase(store) }
    val goForward by lazy { TabGroupsLiveReorderLambda(2, store).invoke() as GoForwardUseCase }
    val goToHistoryIndex by lazy { TabGroupsOnboardingLambda(1, store).invoke() as GoToHistoryIndexUseCase }

    class ReloadUrlUseCase(private val store: BrowserStore) {
        operator fun invoke(tabId: String? = null, flags: LoadUrlFlags = LoadUrlFlags.none()) {
            val tab = store.state.findTabOrCustomTabOrSelectedTab(tabId) ?: return
            tab.engineState.engineSession?.reload(flags) ?: store.dispatch(EngineAction.ReloadAction(tab.id))
        }
    }

    class StopLoadingUseCase(private val store: BrowserStore) {
        operator fun invoke(tabId: String? = null) {
            val tab = store.state.findTabOrCustomTabOrSelectedTab(tabId) ?: return
            tab.engineState.engineSession?.stopLoading() ?: store.dispatch(EngineAction.StopLoadingAction(tab.id))
        }
    }

    class GoForwardUseCase(private val store: BrowserStore) {
        operator fun invoke(tabId: String? = null) {
            // The move happens only through the tab's existing engine session, so a tab without
            // one stays put. The library's use case instead dispatches a go-forward engine action
            // to the store.
            store.engineSession(tabId)?.goForward()
        }
    }

    class GoToHistoryIndexUseCase(private val store: BrowserStore) {
        operator fun invoke(index: Int, tabId: String? = null) {
            store.engineSession(tabId)?.goToHistoryIndex(index)
        }
    }
}

private fun BrowserStore.engineSession(tabId: String?): EngineSession? =
    state.findTabOrCustomTabOrSelectedTab(tabId)?.engineState?.engineSession
