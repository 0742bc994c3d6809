/*
 * Creates a FeatureHolder for "account-sync-decouple-m1" on FxNimbus.getSdk. A new holder is made
 * on each call.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/* synthetic */ class FxNimbusFeaturesLambda11 : Function0<FeatureHolder<*>> {
    override fun invoke(): FeatureHolder<*> {
        // The factory's second parameter is ignored, so the feature depends only on its Variables.
        return FeatureHolder(FxNimbus.getSdk, "account-sync-decouple-m1") { variables, _ ->
            AccountSyncDecoupleM1(variables)
        }
    }
}
