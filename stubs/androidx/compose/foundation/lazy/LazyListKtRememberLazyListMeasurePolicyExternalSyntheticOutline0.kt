// Stand-in for an R8-made outline class of the Compose foundation library: builds the exception its callers throw.
package androidx.compose.foundation.lazy

object `LazyListKt$rememberLazyListMeasurePolicy$1$1$$ExternalSyntheticOutline0` {
    fun m(message: String): Throwable = IllegalStateException(message)
}
