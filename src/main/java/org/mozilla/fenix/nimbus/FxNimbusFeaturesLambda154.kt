/*
 * For classId 0, turns Variables into SuggestShippedDomains; for any other id, reads a PagerState
 * from the second argument and returns its position as a three-item list.
 */
package org.mozilla.fenix.nimbus

import androidx.compose.foundation.pager.PagerState
import org.mozilla.experiments.nimbus.Variables

/* synthetic */ class FxNimbusFeaturesLambda154(val classId: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (classId.toInt()) {
            0 -> {
                SuggestShippedDomains(p1 as Variables)
            }
            else -> {
                val state = p2 as PagerState
                // Items are current page, offset fraction and page count; the fraction is clamped
                // to ±0.5, so an offset of 0.7 on page 2 of 5 becomes [2, 0.5, 5].
                listOf(state.currentPage, state.currentPageOffsetFraction.coerceIn(-0.5f, 0.5f), state.pageCount)
            }
        }
    }
}
