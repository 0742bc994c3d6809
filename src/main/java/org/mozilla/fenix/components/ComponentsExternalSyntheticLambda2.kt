/*
 * Zero-argument function whose body classId picks: 0 builds Analytics from the captured
 * Components' context, settings, Nimbus, visual completeness queue and build metadata, and any
 * other value turns on the captured IPProtectionFragment's showDebugDialog.
 */
package org.mozilla.fenix.components

import org.mozilla.fenix.settings.IPProtectionFragment

/**
 * Shared lambda; [classId] selects which body runs on [captured].
 */
class ComponentsExternalSyntheticLambda2(
    @JvmField val captured: Any?,
    @JvmField val classId: Byte,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (classId.toInt()) {
            0 -> {
                // A captured object of any other type makes this cast throw ClassCastException.
                val components = captured as Components
                Analytics(
                    components.context,
                    components.settings,
                    components.nimbus,
                    components.performance.visualCompletenessQueue,
                    components.buildMetadata,
                )
            }
            else -> {
                (captured as IPProtectionFragment).showDebugDialog = true
                Unit
            }
        }
    }
}
