package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class Fission(
    val _variables: Variables,
    val _defaults: Defaults = Defaults(),
) : FMLFeatureInterface {
    
    val enabled by lazy(FissionLambda0(this, 0))

    /**
     * Unset in the experiment gives 0, the same as Defaults.isolationStrategy.
     */
    val isolationStrategy by lazy(FissionLambda1(this, 0))

    val shouldUseNimbus by lazy(FissionLambda2(this))

    data class Defaults(
        val enabled: Boolean = false,
        val isolationStrategy: Int = 0,
        val shouldUseNimbus: Boolean = false,
    ) {

    }

}
