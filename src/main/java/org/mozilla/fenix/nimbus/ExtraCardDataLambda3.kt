package org.mozilla.fenix.nimbus

import org.mozilla.geckoview.GeckoRuntime
import org.mozilla.geckoview.GeckoWebExecutor

/* synthetic */
// Shared initializer: classId picks which body runs for the given receiver.
class ExtraCardDataLambda3(val receiver: Any, val classId: Byte) : Function0<Any?> {
	override fun invoke(): Any? = when (classId) {
		0.toByte() -> {
			val cardData = receiver as ExtraCardData
			val variables = cardData._variables
			val defaults = cardData._defaults
			val termsVariables = variables.getVariables("term-of-service-data")
			if (termsVariables == null) {
				// With no experiment values the default is returned as is, which may be null.
				defaults.termOfServiceData
			} else {
				val termsData = TermsOfServiceData(termsVariables)
				// Values from the experiment, falling back to the defaults' defaults
				val defaultData = defaults.termOfServiceData
				if (defaultData != null) TermsOfServiceData(termsData._variables, defaultData._defaults) else termsData
			}
		}
		else -> {
			// Any classId other than 0 expects a GeckoRuntime receiver and builds a new
			// GeckoWebExecutor on each call.
			GeckoWebExecutor(receiver as GeckoRuntime)
		}
	}
}
