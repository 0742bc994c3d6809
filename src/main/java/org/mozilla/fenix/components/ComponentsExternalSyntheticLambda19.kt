/*
 * Zero-argument function whose body classId picks: 0 builds a StartupStateProvider from the
 * captured Components, and any other value pops the captured IPProtectionFragment's back stack.
 */
package org.mozilla.fenix.components

import androidx.navigation.fragment.findNavController

import org.mozilla.fenix.perf.StartupStateProvider
import org.mozilla.fenix.settings.IPProtectionFragment

/**
 * Shared lambda; [classId] selects which body runs on [captured].
 */
class ComponentsExternalSyntheticLambda19(
    @JvmField val captured: Any?,
    @JvmField val classId: Byte,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (classId.toInt()) {
            0 -> {
                val components = captured as Components
                StartupStateProvider(components.startupActivityLog, components.appStartReasonProvider)
            }
            else -> {
                (captured as IPProtectionFragment).findNavController().popBackStack()
                // The Boolean from popBackStack is discarded, so this branch returns Unit.
                Unit
            }
        }
    }
}
