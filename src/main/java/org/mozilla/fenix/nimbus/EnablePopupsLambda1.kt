package org.mozilla.fenix.nimbus

import org.mozilla.fenix.components.toolbar.BrowserToolbarMiddleware

/* synthetic */
// Shared initializer: classId picks which body runs for the given receiver.
class EnablePopupsLambda1(val receiver: Any, val classId: Byte) : Function0<Any?> {
	override fun invoke(): Any? = when (classId) {
		0.toByte() -> {
			// Messages are enabled unless the experiment says otherwise
			(receiver as EnablePopups)._variables.getBool("in-app-messages-enabled") ?: true
		}
		else -> {
			// Any classId other than 0 expects a BrowserToolbarMiddleware receiver and yields true
			// while reader mode is inactive.
			!(receiver as BrowserToolbarMiddleware).browserScreenStore.state.readerModeStatus.isActive
		}
	}
}
