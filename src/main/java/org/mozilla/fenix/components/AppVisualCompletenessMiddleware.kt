package org.mozilla.fenix.components

import mozilla.components.lib.state.Middleware
import mozilla.components.lib.state.MiddlewareContext
import org.mozilla.fenix.components.appstate.AppAction
import org.mozilla.fenix.components.appstate.AppState
import org.mozilla.fenix.perf.VisualCompletenessQueue

/**
 * Releases the work held for visual completeness once the home screen has drawn its first frame.
 */
class AppVisualCompletenessMiddleware(
    private val visualCompletenessQueue: VisualCompletenessQueue,
) : Middleware<AppState, AppAction> {
    override fun invoke(
        context: MiddlewareContext<AppState, AppAction>,
        next: (AppAction) -> Unit,
        action: AppAction,
    ) {
        next(action)
        if (action is AppAction.UpdateFirstFrameDrawn && action.drawn) {
            visualCompletenessQueue.ready()
        }
    }
}
