/*
 * Builds a FeatureHolder for "homepage-opening-screen-default" whose factory makes a
 * HomepageOpeningScreenDefault from Variables only.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/* synthetic */ class FxNimbusFeaturesLambda19 : Function0<FeatureHolder<*>> {
    override fun invoke(): FeatureHolder<*> {
        return FeatureHolder(FxNimbus.getSdk, "homepage-opening-screen-default") { variables, _ ->
            HomepageOpeningScreenDefault(variables)
        }
    }
}
