package org.mozilla.fenix.components.toolbar

import mozilla.components.browser.state.store.BrowserStore
import org.mozilla.fenix.components.AppStore
import org.mozilla.fenix.nimbus.DefaultBottomToolbarLambda2

/**
 * The browser toolbar: leaving its address editing ends the search.
 */
class BrowserToolbarComposable(val appStore: AppStore, val browserStore: BrowserStore) {
    val onSearchEnded: kotlin.jvm.functions.Function0<Unit> = DefaultBottomToolbarLambda2(this)
}
