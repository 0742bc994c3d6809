package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class SuppressSponsoredTopSites(
    private val _variables: Variables,
) : FMLFeatureInterface {
    private val _defaults = Defaults()
    val enabled: Boolean by lazy {
        _variables.getBool("enabled")
            ?: _defaults.enabled
    }

    /**
     * Defaults to false, so suppression applies only when the variables set "enabled" to true.
     */
    data class Defaults(
        val enabled: Boolean = false,
    )
}
