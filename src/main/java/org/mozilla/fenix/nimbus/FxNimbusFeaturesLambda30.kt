/*
 * With classId 0, returns a new FeatureHolder for "juno-onboarding" that builds JunoOnboarding
 * from Variables; any other id writes a line to standard output.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/* synthetic */ class FxNimbusFeaturesLambda30(val classId: Byte) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (classId.toInt()) {
            0 -> {
                FeatureHolder(FxNimbus.getSdk, "juno-onboarding") { variables, _ ->
                    JunoOnboarding(variables)
                }
            }
            else -> {
                // The message goes to stdout through println and the branch returns Unit.
                println("delete clicked")
                Unit
            }
        }
    }
}
