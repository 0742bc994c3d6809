/*
 * Reads two maps from the feature's variables: onboarding cards keyed by string, and string
 * conditions. Both maps default to empty.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface
import org.mozilla.experiments.nimbus.internal.mapValuesNotNull
import org.mozilla.experiments.nimbus.internal.mergeWith

class JunoOnboarding(
    val _variables: Variables,
    sharedPreferences: SharedPreferences? = null,
) : FMLFeatureInterface {
    data class Defaults(
        val cards: Map<String, OnboardingCardData> = mapOf(),
        val conditions: Map<String, String> = mapOf(),
    )
    val _defaults: Defaults = Defaults()

    val cards: Map<String, OnboardingCardData> by lazy {
        /**
         * Each card's variables go through OnboardingCardData::create, and the result is merged
         * over the default cards, with OnboardingCardData::mergeWith combining any key found in
         * both.
         */
        _variables.getVariablesMap("cards")?.mapValuesNotNull(OnboardingCardData::create)
            ?.mergeWith(_defaults.cards, OnboardingCardData::mergeWith) ?: _defaults.cards
    }
    val conditions: Map<String, String> by lazy {
        _variables.getStringMap("conditions")?.mergeWith(_defaults.conditions, null) ?: _defaults.conditions
    }
}
