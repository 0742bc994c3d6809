/*
 * Dispatches on classId to one of three jobs: 0 turns Variables into a TabGroupsLiveReorder, 1
 * reads the scroll position of a LazyGridState, and any other value draws the vertical "more" icon
 * with the given Composer and change flags.
 */
package org.mozilla.fenix.nimbus

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import mozilla.components.ui.icons.R
import org.mozilla.experiments.nimbus.Variables

/**
 * The tint comes from the theme's onSurface colour, read at composition time, so it follows the
 * active colour scheme.
 */
private val moreIcon: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.mozac_ic_more_vertical_round_24), null, tint = MaterialTheme.colorScheme.onSurface)
}

/* synthetic */ class FxNimbusFeaturesLambda105(val classId: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (classId.toInt()) {
            0 -> {
                TabGroupsLiveReorder(p1 as Variables)
            }
            // The first argument is not read here; p2 must be a LazyGridState or the cast throws.
            1 -> {
                val state = p2 as LazyGridState
                // The order is index then offset; for example, item 3 scrolled 40 px in gives [3,
                // 40], so any reader of this list must use the same order.
                listOf(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset)
            }
            else -> {
                // A composable lambda runs as a function of the composer and its change flags.
                @Suppress("UNCHECKED_CAST")
                val content = moreIcon as (Composer, Int) -> Any?
                content(p1 as Composer, p2 as Int)
                Unit
            }
        }
    }
}
