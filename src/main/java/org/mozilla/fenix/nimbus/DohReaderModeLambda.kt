/*
 * When invoked, reports whether reader mode is available according to the current state of the
 * middleware's browser screen store.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.fenix.components.toolbar.BrowserToolbarMiddleware

internal class DohReaderModeLambda(
    private val middleware: BrowserToolbarMiddleware,
) : kotlin.jvm.functions.Function0<kotlin.Boolean> {
  override fun invoke(): kotlin.Boolean {
    return middleware.browserScreenStore.state.readerModeStatus.isAvailable
  }
}
