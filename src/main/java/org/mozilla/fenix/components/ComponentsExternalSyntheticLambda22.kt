/*
 * Zero-argument function whose body classId picks: 0 builds Core from pieces of the captured
 * Components, and any other value reports whether a captured text layout overflowed its width.
 */
package org.mozilla.fenix.components

import androidx.compose.ui.text.TextLayoutResult

/**
 * Shared lambda; [classId] selects which body runs on [captured].
 */
class ComponentsExternalSyntheticLambda22(
    @JvmField val captured: Any?,
    @JvmField val classId: Byte,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (classId.toInt()) {
            0 -> {
                val components = captured as Components
                Core(
                    components.context,
                    components.analytics.crashReporter,
                    components.strictMode,
                    components.performance.visualCompletenessQueue,
                    components.applicationScope,
                )
            }
            else -> {
                // A null layout result yields false, and didOverflowWidth is read only on a
                // non-null one because && short-circuits.
                val result = captured as TextLayoutResult?
                result != null && result.didOverflowWidth
            }
        }
    }
}
