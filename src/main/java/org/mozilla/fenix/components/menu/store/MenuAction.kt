package org.mozilla.fenix.components.menu.store

import mozilla.components.lib.state.Action

/**
 * Actions of the main menu, carried out by the menu store's middleware on the menu's tab.
 */
sealed interface MenuAction : Action {
    data object OpenInFirefox : MenuAction
    data object OnSummarizationMenuExposed : MenuAction

    sealed interface Navigate : MenuAction {
        data object Share : Navigate
        data object Stop : Navigate
        data object Settings : Navigate
        data object CustomizeHomepage : Navigate
        data object Summarizer : Navigate
        data class Reload(val bypassCache: Boolean) : Navigate
    }
}
