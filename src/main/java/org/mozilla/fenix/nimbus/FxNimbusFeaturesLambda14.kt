/*
 * Builds a FeatureHolder for "gecko-nimbus-validation" whose factory makes a GeckoNimbusValidation
 * from Variables.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/* synthetic */ class FxNimbusFeaturesLambda14 : Function0<FeatureHolder<*>> {
    override fun invoke(): FeatureHolder<*> {
        return FeatureHolder(FxNimbus.getSdk, "gecko-nimbus-validation") { variables, _ ->
            GeckoNimbusValidation(variables)
        }
    }
}
