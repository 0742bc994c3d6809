/*
 * Picks one of two values by classId. Case 0 reads Fission's enabled flag. Any other case reads a
 * grid's combined sticking-item size.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.mozilla.fenix.nimbus

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.layoutInfoState
import androidx.compose.foundation.lazy.grid.stickingItemsCombinedSize

/* synthetic */
// Shared initializer: classId picks which body runs for the given receiver.
class FissionLambda0(val receiver: Any, val classId: Byte) : Function0<Any?> {
	override fun invoke(): Any? = when (classId) {
		// An unset flag gives false.
		0.toByte() -> {
			(receiver as Fission)._variables.getBool("enabled") ?: false
		}
		else -> {
			(receiver as LazyGridState).layoutInfoState.value.stickingItemsCombinedSize
		}
	}
}
