/*
 * Runs one of two actions on target, depending on classId: id 0 reads enableFxSuggest from a
 * Settings object, and other ids dispatch an empty-state change to a HistoryFragment's store.
 */
package org.mozilla.fenix.utils

import org.mozilla.fenix.library.history.HistoryFragmentAction

class SettingsLambda49(
    val target: kotlin.Any,
    val classId: Byte
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? =
        when (classId) {
            0.toByte() -> {
        // The target type must match the id, because a mismatched target throws ClassCastException
        // here.
        target as org.mozilla.fenix.utils.Settings 
        target.enableFxSuggest
    }

            else -> {
        target as org.mozilla.fenix.library.history.HistoryFragment 
        target.historyStore.dispatch(HistoryFragmentAction.ChangeEmptyState(isEmpty = true))
        // Unit is returned explicitly, so this branch yields Unit whatever dispatch returns.
        Unit
    }
        }
}
