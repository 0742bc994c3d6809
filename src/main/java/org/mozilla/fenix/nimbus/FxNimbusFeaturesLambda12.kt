/*
 * Returns a fresh FeatureHolder for the "fission" feature; it builds a Fission from Variables
 * alone.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/* synthetic */ class FxNimbusFeaturesLambda12 : Function0<FeatureHolder<*>> {
    override fun invoke(): FeatureHolder<*> {
        return FeatureHolder(FxNimbus.getSdk, "fission") { variables, _ ->
            Fission(variables)
        }
    }
}
