/*
 * Holds Fission settings, each read lazily, once, from experiment variables. Enabled and
 * isolationStrategy come from shared initializers.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class Fission(
    val _variables: Variables,
    val _defaults: Defaults = Defaults(),
) : FMLFeatureInterface {
    /**
     * The preferences argument is ignored.
     */
    constructor(_variables: Variables, sharedPreferences: SharedPreferences?) : this(_variables)
    
    val enabled by lazy(FissionLambda0(this, 0))

    /**
     * FissionLambda1 case 0 reads isolationStrategy and falls back to a literal 0.
     */
    val isolationStrategy by lazy(FissionLambda1(this, 0))

    /**
     * Only this field falls back to _defaults.
     */
    val shouldUseNimbus: Boolean by lazy { _variables.getBool("should-use-nimbus") ?: _defaults.shouldUseNimbus }

    data class Defaults(
        val enabled: Boolean = false,
        val isolationStrategy: Int = 0,
        val shouldUseNimbus: Boolean = false,
    ) {

    }

}
