/*
 * Reads the ungroup feature's "enabled" boolean from Nimbus Variables and uses true from Defaults
 * when no value is set.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class TabGroupsUngroup(
    val _variables: Variables,
) : FMLFeatureInterface {
    constructor(_variables: Variables, sharedPreferences: SharedPreferences?) : this(_variables)

    data class Defaults(
        val enabled: Boolean = true,
    )

    val _defaults = Defaults()

    /**
     * Evaluated once, on the first read, and the result is reused afterwards.
     */
    val enabled: Boolean by lazy {
        _variables.getBool("enabled") ?: _defaults.enabled
    }
}
