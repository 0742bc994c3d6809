/*
 * Supplies the tab groups strip flag from Nimbus Variables; when "enabled" is missing, Defaults
 * makes it false.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class TabGroupsStrip(
    val _variables: Variables,
) : FMLFeatureInterface {
    /**
     * The SharedPreferences argument is accepted but not used; only the variables reach the
     * primary constructor.
     */
    constructor(_variables: Variables, sharedPreferences: SharedPreferences?) : this(_variables)

    data class Defaults(
        val enabled: Boolean = false,
    )

    val _defaults = Defaults()

    val enabled: Boolean by lazy {
        _variables.getBool("enabled") ?: _defaults.enabled
    }
}
