package org.mozilla.fenix.nimbus

import kotlin.Unit

import kotlinx.coroutines.launch

import mozilla.components.feature.privatemode.notification.AbstractPrivateNotificationService

/* synthetic */
// Shared initializer: classId picks which body runs for the given receiver.
class FingerprintingProtectionLambda2(val receiver: Any, val classId: Byte) : Function0<Any?> {
	override fun invoke(): Any? = when (classId) {
		0.toByte() -> {
			val variable = (receiver as FingerprintingProtection)._variables.getBool("fdlibm-math")
			var value: Boolean
			if (variable == null) {
				// Unset in the experiment means fdlibm math stays off, the same as
				// Defaults.fdlibmMath.
				value = false
			} else {
				value = variable
			}
			value
		}
		else -> {
			val service = receiver as AbstractPrivateNotificationService
			// The refresh runs on notificationScope; invoke returns Unit without waiting for it.
			service.notificationScope.launch(block = AbstractPrivateNotificationServiceRefreshNotification1(service, null))
			Unit
		}
	}
}
