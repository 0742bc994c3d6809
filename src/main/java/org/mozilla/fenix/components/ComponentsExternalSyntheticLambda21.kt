/*
 * Zero-argument function whose body classId picks: 0 builds a BlocklistHandler from the captured
 * Components' settings, and any other value returns savedStateHandlesVM of the captured
 * ViewModelStoreOwner, which the file-wide visibility suppression lets this code reference.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.mozilla.fenix.components

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.savedStateHandlesVM

import org.mozilla.fenix.home.blocklist.BlocklistHandler

/**
 * Shared lambda; [classId] selects which body runs on [captured].
 */
class ComponentsExternalSyntheticLambda21(
    @JvmField val captured: Any?,
    @JvmField val classId: Byte,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (classId.toInt()) {
            0 -> {
                val components = captured as Components
                BlocklistHandler(components.settings)
            }
            else -> (captured as ViewModelStoreOwner).savedStateHandlesVM
        }
    }
}
