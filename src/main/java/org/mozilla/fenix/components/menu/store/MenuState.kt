package org.mozilla.fenix.components.menu.store

import mozilla.components.lib.state.State

/**
 * State of the main menu: the custom tab it was opened for (null for the selected tab) and
 * whether the summarize entry has been shown.
 */
data class MenuState(
    val customTabSessionId: String? = null,
    val summarizationMenuExposed: Boolean = false,
) : State
