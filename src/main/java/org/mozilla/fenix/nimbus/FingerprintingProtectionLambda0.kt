@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.mozilla.fenix.nimbus

import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState

import kotlin.Unit

import mozilla.components.feature.password.importer.PasswordsImporterAction
import mozilla.components.feature.password.importer.PasswordsImporterViewModel

/* synthetic */
// Shared initializer: classId picks which body runs for the given receiver.
class FingerprintingProtectionLambda0(val receiver: Any, val classId: Byte) : Function0<Any?> {
	override fun invoke(): Any? = when (classId) {
		0.toByte() -> {
			// Stays Boolean?, so callers must treat unset separately from false. The default is null.
			(receiver as FingerprintingProtection)._variables.getBool("enabled-normal")
		}
		1.toByte() -> {
			// classId 1 expects a MutableState holding grid content; the lambda's parameter types
			// are not checked by this cast.
			@Suppress("UNCHECKED_CAST")
			LazyGridIntervalContent((receiver as MutableState<*>).value as LazyGridScope.() -> Unit)
		}
		else -> {
			(receiver as PasswordsImporterViewModel).store.dispatch(PasswordsImporterAction.ImportCanceled)
			// Unit keeps the result within the Any? type the shared invoke returns.
			Unit
		}
	}
}
