// Stand-in for the context menu feature's use cases: a share request for a resource of the page goes to the browser store.
package mozilla.components.feature.contextmenu

import mozilla.components.browser.state.store.BrowserStore

class ContextMenuUseCases(store: BrowserStore) {
    val injectShareFromInternet = InjectShareFromInternetUseCase(store)

    class InjectShareFromInternetUseCase(val store: BrowserStore)
}
