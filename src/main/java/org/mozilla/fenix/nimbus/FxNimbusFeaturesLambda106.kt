/*
 * Switches on classId: 0 builds an AdsClientForStories from the Variables argument, and any other
 * id draws a cross icon through the Composer and change flags it receives.
 */
package org.mozilla.fenix.nimbus

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import mozilla.components.ui.icons.R
import org.mozilla.experiments.nimbus.Variables

/**
 * The content description is null, so the icon carries no label for accessibility services.
 */
private val crossIcon: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.mozac_ic_cross_24), null)
}

/* synthetic */ class FxNimbusFeaturesLambda106(val classId: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (classId.toInt()) {
            0 -> {
                AdsClientForStories(p1 as Variables)
            }
            else -> {
                // A composable lambda runs as a function of the composer and its change flags.
                @Suppress("UNCHECKED_CAST")
                val content = crossIcon as (Composer, Int) -> Any?
                content(p1 as Composer, p2 as Int)
                // The icon's own return value is discarded, so this branch always yields Unit.
                Unit
            }
        }
    }
}
