/*
 * When invoked, ends the current search in the app store and then reports the awesome bar
 * engagement to the browser store as finished and abandoned.
 */
package org.mozilla.fenix.nimbus

import mozilla.components.browser.state.action.AwesomeBarAction

import org.mozilla.fenix.components.appstate.AppAction
import org.mozilla.fenix.components.toolbar.BrowserToolbarComposable

internal class DefaultBottomToolbarLambda2(
    private val composable: BrowserToolbarComposable,
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
  override fun invoke(): kotlin.Unit {
    composable.appStore.dispatch(AppAction.SearchAction.SearchEnded)
    composable.browserStore.dispatch(AwesomeBarAction.EngagementFinished(abandoned = true))
  }
}
