// Stand-in for lazy grid members the app's copied code reads: the private layout info state, read through
// reflection, and a later Compose release's measure result member (this release's lazy grid pins no items).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.lazy.grid

import androidx.compose.runtime.MutableState

@Suppress("UNCHECKED_CAST")
internal val LazyGridState.layoutInfoState: MutableState<LazyGridMeasureResult>
    get() = LazyGridState::class.java.getDeclaredField("layoutInfoState").apply { isAccessible = true }
        .get(this) as MutableState<LazyGridMeasureResult>

internal val LazyGridMeasureResult.stickingItemsCombinedSize: Int
    get() = 0
