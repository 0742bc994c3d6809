/*
 * Passes every action on. After an Init action has been reduced, it starts watching the task
 * preferences and turns each change into a TaskPreferenceUpdated action dispatched back to the
 * store.
 */
package org.mozilla.fenix.home.setup.store

import mozilla.components.lib.state.Middleware
import mozilla.components.lib.state.MiddlewareContext
import org.mozilla.fenix.components.appstate.AppAction
import org.mozilla.fenix.components.appstate.AppAction.SetupChecklistAction
import org.mozilla.fenix.components.appstate.AppState

/**
 * From [SetupChecklistAction.Init] on, brings changes of the setup tasks' preferences into the checklist.
 */
class SetupChecklistPreferencesMiddleware(
    private val repository: DefaultSetupChecklistRepository,
) : Middleware<AppState, AppAction> {
    override fun invoke(
        context: MiddlewareContext<AppState, AppAction>,
        next: (AppAction) -> Unit,
        action: AppAction,
    ) {
        // next runs first, so Init is reduced before any update it triggers is dispatched; each
        // Init starts another observation.
        next(action)
        if (action is SetupChecklistAction.Init) {
            repository.observe { type, done -> context.dispatch(SetupChecklistAction.TaskPreferenceUpdated(type, done)) }
        }
    }
}
