package org.mozilla.fenix.components

import android.util.Log
import mozilla.components.lib.state.Middleware
import mozilla.components.lib.state.MiddlewareContext
import org.mozilla.fenix.components.appstate.AppAction
import org.mozilla.fenix.components.appstate.AppState

/**
 * Logs each action the store gets: its whole content when [includeDetails] says so, else its name.
 */
class LogMiddleware(
    private val tag: String,
    private val includeDetails: () -> Boolean,
) : Middleware<AppState, AppAction> {
    override fun invoke(
        context: MiddlewareContext<AppState, AppAction>,
        next: (AppAction) -> Unit,
        action: AppAction,
    ) {
        Log.d(tag, if (includeDetails()) action.toString() else action::class.java.simpleName)
        next(action)
    }
}
