/*
 * Picks its behaviour by classId: 0 converts Variables into a HomepageOpeningScreenDefault, and
 * any other id runs an empty composable with the given Composer and flags, which draws nothing.
 */
package org.mozilla.fenix.nimbus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import org.mozilla.experiments.nimbus.Variables

/**
 * Has an empty body, so invoking it emits no UI, and the branch using it only returns Unit.
 */
private val emptyContent: @Composable () -> Unit = {}

/* synthetic */ class FxNimbusFeaturesLambda122(val classId: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (classId.toInt()) {
            0 -> {
                HomepageOpeningScreenDefault(p1 as Variables)
            }
            else -> {
                // A composable lambda runs as a function of the composer and its change flags.
                @Suppress("UNCHECKED_CAST")
                val content = emptyContent as (Composer, Int) -> Any?
                content(p1 as Composer, p2 as Int)
                // Returns Unit whatever the content produced.
                Unit
            }
        }
    }
}
