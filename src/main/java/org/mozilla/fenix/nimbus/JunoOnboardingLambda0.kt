/*
 * Dispatches on classId: 0 builds the onboarding cards map; any other id pops the NavController
 * back stack and returns Unit.
 */
package org.mozilla.fenix.nimbus

import androidx.navigation.NavController
import org.mozilla.experiments.nimbus.internal.mapValuesNotNull
import org.mozilla.experiments.nimbus.internal.mergeWith

class JunoOnboardingLambda0(private val target: Any, private val classId: Byte) : () -> Any? {
    override fun invoke(): Any? {
        return when(classId) {
        // Each card entry is built with OnboardingCardData::create and merged with the default
        // cards by OnboardingCardData::mergeWith; a missing cards variable yields the defaults.
        0.toByte() -> (target as JunoOnboarding).let { feature -> feature._variables.getVariablesMap("cards")?.mapValuesNotNull(OnboardingCardData::create)?.mergeWith(feature._defaults.cards, OnboardingCardData::mergeWith) ?: feature._defaults.cards }
        else -> {
            (target as NavController).popBackStack()
            Unit
        }
        }
    }
}
