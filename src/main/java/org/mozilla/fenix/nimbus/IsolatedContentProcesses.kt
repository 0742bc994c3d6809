package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
 * Nimbus feature for isolated content processes.
 *
 * Each variable is read from [Variables] and falls back to [Defaults].
 */
class IsolatedContentProcesses(
    val _variables: Variables,
) : FMLFeatureInterface {
    constructor(_variables: Variables, sharedPreferences: SharedPreferences?) : this(_variables)
    /**
     * Both flags fall back to false, so without Nimbus values the feature and zygote preloading
     * stay off.
     */
    val _defaults = Defaults()

    /**
     * Each property reads its variable once, on first access, and then keeps that value.
     */
    data class Defaults(
        val appZygotePreloading: Boolean = false,
        val enabled: Boolean = false,
    )

    /**
     * FML variable: "app-zygote-preloading"
     * Description: Whether to preload the app zygote
     */
    val appZygotePreloading: Boolean by lazy { _variables.getBool("app-zygote-preloading") ?: _defaults.appZygotePreloading }

    /**
     * FML variable: "enabled"
     * Description: Whether the feature is enabled
     */
    val enabled: Boolean by lazy { _variables.getBool("enabled") ?: _defaults.enabled }

}
