/*
 * Reads the boolean "enabled" from Nimbus Variables and falls back to false from Defaults when
 * getBool yields null, that is, when the variable is unset.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class TabGroupsLiveReorder(
    val _variables: Variables,
) : FMLFeatureInterface {
    constructor(_variables: Variables, sharedPreferences: SharedPreferences?) : this(_variables)

    data class Defaults(
        val enabled: Boolean = false,
    )

    val _defaults = Defaults()

    /**
     * The value is computed once, on the first read, and stays fixed for this instance after that.
     */
    val enabled: Boolean by lazy {
        _variables.getBool("enabled") ?: _defaults.enabled
    }
}
