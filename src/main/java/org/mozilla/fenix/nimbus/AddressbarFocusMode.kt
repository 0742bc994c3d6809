/*
 * Holds one Nimbus flag, enabled: read from the variables on first use and cached after that, with
 * false as the default when the variable is unset.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class AddressbarFocusMode(
    val _variables: Variables,
    sharedPreferences: SharedPreferences? = null,
) : FMLFeatureInterface {
    data class Defaults(
        val enabled: Boolean = false,
    )
    val _defaults: Defaults = Defaults()

    val enabled: Boolean by lazy { _variables.getBool("enabled") ?: _defaults.enabled }
}
