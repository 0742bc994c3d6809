/*
 * Builds a new FeatureHolder for "minimal-addressbar"; its factory makes a MinimalAddressbar and
 * ignores its second argument.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/* synthetic */ class FxNimbusFeaturesLambda38 : Function0<FeatureHolder<*>> {
    override fun invoke(): FeatureHolder<*> {
        return FeatureHolder(FxNimbus.getSdk, "minimal-addressbar") { variables, _ ->
            MinimalAddressbar(variables)
        }
    }
}
