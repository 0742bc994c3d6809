package org.mozilla.fenix.components.menu.store

import mozilla.components.lib.state.Middleware
import mozilla.components.lib.state.Store

/**
 * The main menu's store: its middleware carries out the menu's actions.
 */
class MenuStore(
    initialState: MenuState,
    middleware: List<Middleware<MenuState, MenuAction>> = emptyList(),
) : Store<MenuState, MenuAction>(initialState, ::reduce, middleware)

private fun reduce(state: MenuState, action: MenuAction): MenuState = when (action) {
    MenuAction.OnSummarizationMenuExposed -> state.copy(summarizationMenuExposed = true)
    else -> state
}
