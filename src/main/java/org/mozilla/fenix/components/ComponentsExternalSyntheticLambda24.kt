/*
 * Zero-argument function whose body classId picks: 0 builds a LensImageUploader from the captured
 * Components' context, HTTP client and engine user agent string, and any other value runs the
 * captured function.
 */
package org.mozilla.fenix.components

/**
 * Shared lambda; [classId] selects which body runs on [captured].
 */
class ComponentsExternalSyntheticLambda24(
    @JvmField val captured: Any?,
    @JvmField val classId: Byte,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (classId.toInt()) {
            0 -> {
                val components = captured as Components
                LensImageUploader(
                    components.context,
                    components.core.client,
                    components.core.engine.settings.userAgentString,
                )
            }
            else -> {
                // The unchecked cast lets any zero-argument function be run; its result is dropped
                // and Unit is returned.
                @Suppress("UNCHECKED_CAST")
                (captured as () -> Any?).invoke()
                Unit
            }
        }
    }
}
