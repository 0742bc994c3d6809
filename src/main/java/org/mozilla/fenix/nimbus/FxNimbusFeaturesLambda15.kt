/*
 * Produces a new FeatureHolder for "google-lens-integration" that turns Variables into a
 * GoogleLensIntegration.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/* synthetic */ class FxNimbusFeaturesLambda15 : Function0<FeatureHolder<*>> {
    override fun invoke(): FeatureHolder<*> {
        return FeatureHolder(FxNimbus.getSdk, "google-lens-integration") { variables, _ ->
            GoogleLensIntegration(variables)
        }
    }
}
