package org.mozilla.fenix.components

import mozilla.components.concept.base.profiler.Profiler
import mozilla.components.lib.state.Middleware
import mozilla.components.lib.state.MiddlewareContext
import org.mozilla.fenix.components.appstate.AppAction
import org.mozilla.fenix.components.appstate.AppState

/**
 * Adds a profiler marker for each action the store reduces, while the profiler runs.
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
        if (profiler?.isProfilerActive() != true) {
            next(action)
            return
        }
        val startTime = profiler.getProfilerTime()
        next(action)
        profiler.addMarker("$storeName dispatch", startTime, action::class.java.simpleName)
    }
}
