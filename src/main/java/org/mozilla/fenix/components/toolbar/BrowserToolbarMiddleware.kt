package org.mozilla.fenix.components.toolbar

import org.mozilla.fenix.browser.store.BrowserScreenStore
import org.mozilla.fenix.nimbus.DohReaderModeLambda
import org.mozilla.fenix.nimbus.EnablePopupsLambda1

/**
 * Decides the browser toolbar's reader view action from the browser screen's state.
 */
class BrowserToolbarMiddleware(val browserScreenStore: BrowserScreenStore) {
    /**
     * The reader view action shows while the page can be shown in reader view.
     */
    val readerModeActionVisible: kotlin.jvm.functions.Function0<Boolean> = DohReaderModeLambda(this)

    /**
     * The reader view action turns reader view on while it is off, and off while it is on.
     */
    val readerModeActionTurnsOn: () -> Any? = EnablePopupsLambda1(this, 1)
}
