/*
 * Reads the "parallelMarkingEnabled" switch from the feature's variables, and it is off by
 * default.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class Javascript(
    val _variables: Variables,
    sharedPreferences: SharedPreferences? = null,
) : FMLFeatureInterface {
    data class Defaults(
        val parallelMarkingEnabled: Boolean = false,
    )
    val _defaults: Defaults = Defaults()

    /**
     * This key is camelCase, unlike the kebab-case keys elsewhere, and it must be written exactly
     * as stored; it is read once and cached.
     */
    val parallelMarkingEnabled: Boolean by lazy { _variables.getBool("parallelMarkingEnabled") ?: _defaults.parallelMarkingEnabled }
}
