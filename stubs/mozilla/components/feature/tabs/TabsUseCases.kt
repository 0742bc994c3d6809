// Stand-in for the tabs feature's use cases: closes all tabs of the browser store.
package mozilla.components.feature.tabs

import mozilla.components.browser.state.action.TabListAction
import mozilla.components.browser.state.store.BrowserStore

class TabsUseCases(store: BrowserStore) {
    val removeAllTabs = RemoveAllTabsUseCase(store)

    class RemoveAllTabsUseCase(private val store: BrowserStore) {
        operator fun invoke() = store.dispatch(TabListAction.RemoveAllTabsAction)
    }
}
