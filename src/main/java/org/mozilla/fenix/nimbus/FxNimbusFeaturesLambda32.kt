/*
 * Gives a new FeatureHolder for "lna-blocking" whose factory turns Variables into LnaBlocking.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/* synthetic */ class FxNimbusFeaturesLambda32 : Function0<FeatureHolder<*>> {
    override fun invoke(): FeatureHolder<*> {
        return FeatureHolder(FxNimbus.getSdk, "lna-blocking") { variables, _ ->
            LnaBlocking(variables)
        }
    }
}
