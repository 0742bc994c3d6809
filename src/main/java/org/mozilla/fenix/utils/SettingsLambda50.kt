/*
 * Depending on classId, reads enableFxSuggest from a Settings target or, for any other id, wraps a
 * HistoryFragment's historyProvider in a new HistoryDataSource.
 */
package org.mozilla.fenix.utils

import org.mozilla.fenix.library.history.HistoryDataSource

class SettingsLambda50(
    val target: kotlin.Any,
    val classId: Byte
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? =
        when (classId) {
            0.toByte() -> {
        target as org.mozilla.fenix.utils.Settings
        target.enableFxSuggest
    }

            else -> {
        // Each call creates a fresh HistoryDataSource, and the cast throws if target is not a
        // HistoryFragment.
        target as org.mozilla.fenix.library.history.HistoryFragment
        HistoryDataSource(historyProvider = target.historyProvider)
    }
        }
}
