/*
 * Returns a FeatureHolder for "migrate-onboarding-state" that creates a MigrateOnboardingState
 * from Variables.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/* synthetic */ class FxNimbusFeaturesLambda37 : Function0<FeatureHolder<*>> {
    override fun invoke(): FeatureHolder<*> {
        return FeatureHolder(FxNimbus.getSdk, "migrate-onboarding-state") { variables, _ ->
            MigrateOnboardingState(variables)
        }
    }
}
