/*
 * Branches on classId: 0 wraps the Variables argument in a HomepageWeatherWidget, and any other id
 * composes a plain background box, using the Composer and change flags passed as its arguments.
 */
package org.mozilla.fenix.nimbus

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import org.mozilla.experiments.nimbus.Variables

/**
 * The Box has no content or size modifier, so it is filled with the theme's
 * surfaceContainerHighest colour in a rectangular shape and takes whatever size its layout gives
 * it.
 */
private val backgroundBox: @Composable () -> Unit = {
    Box(Modifier.background(MaterialTheme.colorScheme.surfaceContainerHighest, RectangleShape))
}

/* synthetic */ class FxNimbusFeaturesLambda140(val classId: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (classId.toInt()) {
            // The cast needs p1 to be Variables; any other type throws ClassCastException.
            0 -> {
                HomepageWeatherWidget(p1 as Variables)
            }
            else -> {
                // A composable lambda runs as a function of the composer and its change flags.
                @Suppress("UNCHECKED_CAST")
                val content = backgroundBox as (Composer, Int) -> Any?
                content(p1 as Composer, p2 as Int)
                // The box composable's result is discarded, so this branch always gives Unit.
                Unit
            }
        }
    }
}
