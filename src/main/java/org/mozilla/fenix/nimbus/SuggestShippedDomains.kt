/*
 * Exposes a single flag read from Nimbus Variables under "enabled". It is computed once on first
 * access, cached, and reads false from Defaults whenever the variables return null.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class SuggestShippedDomains(
    private val _variables: Variables,
) : FMLFeatureInterface {
    constructor(_variables: Variables, sharedPreferences: SharedPreferences?) : this(_variables)
    private val _defaults = Defaults()
    val enabled: Boolean by lazy {
        _variables.getBool("enabled")
            ?: _defaults.enabled
    }

    data class Defaults(
        val enabled: Boolean = false,
    )
}
