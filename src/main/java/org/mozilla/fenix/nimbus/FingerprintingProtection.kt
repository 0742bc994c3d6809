/*
 * Exposes fingerprinting-protection settings. Each one is read lazily, once, from experiment
 * variables.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class FingerprintingProtection(
    val _variables: Variables,
    val _defaults: Defaults = Defaults(),
) : FMLFeatureInterface {
    /**
     * The SharedPreferences argument is dropped, and Defaults() is used.
     */
    constructor(_variables: Variables, sharedPreferences: SharedPreferences?) : this(_variables)
    
    /**
     * Stays null when unset: Lambda0 case 0 has no fallback.
     */
    val enabledNormal by lazy(FingerprintingProtectionLambda0(this, 0))

    val enabledPrivate: Boolean? by lazy { _variables.getBool("enabled-private") ?: _defaults.enabledPrivate }

    /**
     * Lambda2 case 0 falls back to a literal false.
     */
    val fdlibmMath by lazy(FingerprintingProtectionLambda2(this, 0))

    val overrides by lazy {
        this._variables.getString("overrides") ?: this._defaults.overrides
    }

    data class Defaults(
        val enabled: Boolean = false,
        val enabledNormal: Boolean? = null,
        val enabledPrivate: Boolean? = null,
        val fdlibmMath: Boolean = false,
        val overrides: String? = null,
    ) {

    }

}
