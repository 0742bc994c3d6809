package org.mozilla.fenix.components.appstate.setup.checklist

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * An entry of the setup checklist: a single task, or a group of tasks.
 */
sealed class ChecklistItem {
    abstract val title: Int

    /**
     * A task the user can complete.
     */
    data class Task(
        val type: Type,
        @param:StringRes override val title: Int,
        @param:DrawableRes val icon: Int,
        val isCompleted: Boolean,
    ) : ChecklistItem() {
        /**
         * The kinds of setup tasks.
         */
        enum class Type {
            SET_AS_DEFAULT,
            EXPLORE_EXTENSION,
            SIGN_IN,
            SELECT_THEME,
            CHANGE_TOOLBAR_PLACEMENT,
            INSTALL_SEARCH_WIDGET,
        }
    }

    /**
     * A titled group of tasks.
     */
    data class Group(
        @param:StringRes override val title: Int,
        val tasks: List<Task>,
        val isExpanded: Boolean,
    ) : ChecklistItem()
}
