/*
 * Chooses its work from classId: 0 wraps the first argument, which must be Variables, in a
 * DefaultBrowserPrompt, and any other value draws the sort icon through the Composer and Int flags
 * passed in.
 */
package org.mozilla.fenix.nimbus

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import mozilla.components.ui.icons.R
import org.mozilla.experiments.nimbus.Variables

/**
 * Passes null as the content description, so the icon is treated as decorative and has no spoken
 * label.
 */
private val sortIcon: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.mozac_ic_sort_24), null)
}

/* synthetic */ class FxNimbusFeaturesLambda104(val classId: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only 0 is matched explicitly, so every other classId falls through to the icon branch.
        return when (classId.toInt()) {
            0 -> {
                DefaultBrowserPrompt(p1 as Variables)
            }
            else -> {
                // A composable lambda runs as a function of the composer and its change flags.
                @Suppress("UNCHECKED_CAST")
                val content = sortIcon as (Composer, Int) -> Any?
                content(p1 as Composer, p2 as Int)
                // Whatever the icon lambda returns is dropped, so this branch always yields Unit.
                Unit
            }
        }
    }
}
