/*
 * Exposes the microsurveys enabled flag from Nimbus Variables, falling back to Defaults (false)
 * when unset; lazy computes it once, on first access.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
    Nimbus feature for microsurveys.
 */
class Microsurveys(
    val _variables: Variables,
): FMLFeatureInterface {
    /**
     * The SharedPreferences argument is not used; this only delegates to the primary constructor.
     */
    constructor(_variables: Variables, sharedPreferences: SharedPreferences?) : this(_variables)
    val _defaults = Microsurveys.Defaults()

    data class Defaults(
        val enabled: Boolean = false,
    )

    /**
        `enabled` : Whether microsurveys are enabled.
     */
    val enabled: Boolean by lazy { _variables.getBool("enabled") ?: _defaults.enabled }
}
