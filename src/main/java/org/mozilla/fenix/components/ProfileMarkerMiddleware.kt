package org.mozilla.fenix.components

import mozilla.components.concept.base.profiler.Profiler
import mozilla.components.lib.state.Middleware
import mozilla.components.lib.state.MiddlewareContext
import org.mozilla.fenix.components.appstate.AppAction
import org.mozilla.fenix.components.appstate.AppState

/**
 * Marks each action the store reduces in the engine's profile, when the engine has a profiler.
 */
class ProfileMarkerMiddleware(
    private val storeName: String,
    private val profiler: Profiler?,
) : Middleware<AppState, AppAction> {
    override fun invoke(
        context: MiddlewareContext<AppState, AppAction>,
        next: (AppAction) -> Unit,
        action: AppAction,
    ) {
        next(action)
        profiler?.addMarker("$storeName ${action::class.java.simpleName}")
    }
}
