/*
 * Exposes four card-data fields that are each computed once, on first access, from experiment
 * variables. A variable that is present wins; if it is absent, the value from Defaults is used.
 * For marketing and terms data, the object built from the experiment also carries the default
 * object's own defaults.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.NullVariables
import org.mozilla.experiments.nimbus.Variables

class ExtraCardData(
	val _variables: Variables,
	val _defaults: Defaults
) {

    /**
     * With no arguments, every list in Defaults is empty and both objects are null.
     */
    constructor(
        _variables: Variables = NullVariables.instance,
        ifPreferenceUpdaterData: List<IfPreferenceUpdaterData> = listOf(),
        ifPreferencesData: List<IfPreferencesData> = listOf(),
        marketingData: MarketingData? = null,
        termOfServiceData: TermsOfServiceData? = null,
    ) : this(
        _variables = _variables,
        _defaults = Defaults(
            ifPreferenceUpdaterData = ifPreferenceUpdaterData,
            ifPreferencesData = ifPreferencesData,
            marketingData = marketingData,
            termOfServiceData = termOfServiceData,
        ),
    )

	val ifPreferenceUpdaterData by lazy {
		val wrapped = _variables.getVariablesList("if-preference-updater-data")
		// Only a missing list falls back. An empty list from the experiment gives an empty result.
		if (wrapped == null)
			_defaults.ifPreferenceUpdaterData
		else {
			wrapped.mapTo(ArrayList<IfPreferenceUpdaterData>(), ::IfPreferenceUpdaterData)
		}
	}

	val ifPreferencesData by lazy { _variables.getVariablesList("if-preferences-data")?.map(::IfPreferencesData) ?: _defaults.ifPreferencesData }

	val marketingData by lazy {
		val variables = this._variables.getVariables("marketing-data")
		val data = if (variables != null) MarketingData(variables) else null
		if (data == null) {
			this._defaults.marketingData
		} else {
			// Values from the experiment, falling back to the defaults' defaults
			val defaultData = this._defaults.marketingData
			// Rebuilding with defaultData._defaults fills any field the experiment leaves out.
			if (defaultData != null) MarketingData(data._variables, defaultData._defaults) else data
		}
	}

	/**
	 * ExtraCardDataLambda3 case 0 reads term-of-service-data and merges it the same way as
	 * marketingData.
	 */
	val termOfServiceData by lazy(ExtraCardDataLambda3(this, 0))

	data class Defaults(
		val ifPreferenceUpdaterData: List<IfPreferenceUpdaterData>,
		val ifPreferencesData: List<IfPreferencesData>,
		val marketingData: MarketingData?,
		val termOfServiceData: TermsOfServiceData?,
	) {

	}

}
