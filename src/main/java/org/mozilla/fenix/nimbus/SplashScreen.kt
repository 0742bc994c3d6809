/*
 * Supplies an on/off flag, a maximum duration in milliseconds and an onboarding flag from Nimbus
 * Variables. Each is computed once on first access and cached, and a null lookup falls back to
 * Defaults.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class SplashScreen(
    private val _variables: Variables,
) : FMLFeatureInterface {
    constructor(_variables: Variables, sharedPreferences: SharedPreferences?) : this(_variables)
    private val _defaults = Defaults()
    val enabled: Boolean by lazy {
        _variables.getBool("enabled")
            ?: _defaults.enabled
    }
    val maximumDurationMs: Int by lazy {
        // With no value in the variables, the duration comes from Defaults as 0.
        _variables.getInt("maximum-duration-ms")
            ?: _defaults.maximumDurationMs
    }
    val offTrainOnboarding: Boolean by lazy {
        _variables.getBool("off-train-onboarding")
            ?: _defaults.offTrainOnboarding
    }

    data class Defaults(
        val enabled: Boolean = false,
        val maximumDurationMs: Int = 0,
        val offTrainOnboarding: Boolean = false,
    )
}
