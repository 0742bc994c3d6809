/*
 * Zero-argument function whose body classId picks: 0 builds an AppLinkIntentLaunchTypeProvider
 * from the captured Components' app start reason provider, and any other value sets the captured
 * IPProtectionFragment's showDebugDialog to false.
 */
package org.mozilla.fenix.components

import org.mozilla.fenix.perf.AppLinkIntentLaunchTypeProvider
import org.mozilla.fenix.settings.IPProtectionFragment

/**
 * Shared lambda; [classId] selects which body runs on [captured].
 */
class ComponentsExternalSyntheticLambda20(
    @JvmField val captured: Any?,
    @JvmField val classId: Byte,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (classId.toInt()) {
            0 -> {
                val components = captured as Components
                AppLinkIntentLaunchTypeProvider(components.appStartReasonProvider)
            }
            else -> {
                (captured as IPProtectionFragment).showDebugDialog = false
                // The branch returns Unit after the flag is cleared.
                Unit
            }
        }
    }
}
