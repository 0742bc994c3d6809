/*
 * Exposes four boolean settings read from a Nimbus Variables object. Each is resolved once on
 * first access and then cached. When the variables return null for a key, the property falls back
 * to the matching field of a Defaults instance, where all four are false.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class SearchOptimizationOption(
    private val _variables: Variables,
) : FMLFeatureInterface {
    constructor(_variables: Variables, sharedPreferences: SharedPreferences?) : this(_variables)
    private val _defaults = Defaults()
    val enabled: Boolean by lazy {
        _variables.getBool("enabled")
            ?: _defaults.enabled
    }
    /**
     * The lookup key is spelled separately from the property name, so renaming one does not rename
     * the other.
     */
    val showFlightsCard: Boolean by lazy {
        _variables.getBool("show-flights-card")
            ?: _defaults.showFlightsCard
    }
    val showSportsCard: Boolean by lazy {
        _variables.getBool("show-sports-card")
            ?: _defaults.showSportsCard
    }
    val showStocksCard: Boolean by lazy {
        _variables.getBool("show-stocks-card")
            ?: _defaults.showStocksCard
    }

    data class Defaults(
        val enabled: Boolean = false,
        val showFlightsCard: Boolean = false,
        val showSportsCard: Boolean = false,
        val showStocksCard: Boolean = false,
    )
}
