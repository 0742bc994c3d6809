package org.mozilla.fenix.nimbus

import org.mozilla.geckoview.GeckoWebExecutor

/* synthetic */
// Shared initializer: classId picks which body runs for the given receiver.
class FissionLambda1(val receiver: Any, val classId: Byte) : Function0<Any?> {
	/**
	 * Any other classId invokes the receiver function and casts its result to GeckoWebExecutor.
	 */
	override fun invoke(): Any? = when (classId) {
		0.toByte() -> {
			// The key is camelCase, unlike the other keys, and must match the experiment variable
			// exactly.
			(receiver as Fission)._variables.getInt("isolationStrategy") ?: 0
		}
		else -> {
			(receiver as Function0<*>).invoke() as GeckoWebExecutor
		}
	}
}
