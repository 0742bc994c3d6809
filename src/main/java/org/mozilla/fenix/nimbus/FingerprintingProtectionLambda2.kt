/*
 * One initializer serves two receivers. Case 0 supplies FingerprintingProtection.fdlibmMath. Any
 * other classId starts a notification refresh.
 */
package org.mozilla.fenix.nimbus

import kotlin.Unit

import kotlinx.coroutines.launch

import mozilla.components.feature.privatemode.notification.AbstractPrivateNotificationService

/* synthetic */
// Shared initializer: classId picks which body runs for the given receiver.
class FingerprintingProtectionLambda2(val receiver: Any, val classId: Byte) : Function0<Any?> {
	override fun invoke(): Any? = when (classId) {
		0.toByte() -> {
			(receiver as FingerprintingProtection)._variables.getBool("fdlibm-math") ?: false
		}
		else -> {
			val service = receiver as AbstractPrivateNotificationService
			// launch does not wait for the refresh, so this case returns Unit at once.
			service.notificationScope.launch(block = AbstractPrivateNotificationServiceRefreshNotification1(service, null))
			Unit
		}
	}
}
