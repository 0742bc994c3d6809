/*
 * Builds a FeatureHolder for "ip-protection" whose factory creates an IpProtection from Variables
 * alone.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/* synthetic */ class FxNimbusFeaturesLambda27 : Function0<FeatureHolder<*>> {
    override fun invoke(): FeatureHolder<*> {
        return FeatureHolder(FxNimbus.getSdk, "ip-protection") { variables, _ ->
            IpProtection(variables)
        }
    }
}
