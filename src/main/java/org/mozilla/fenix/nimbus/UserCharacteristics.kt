/*
 * Gives one integer, "currentVersion", from the feature's variables, or 0 when it is absent.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class UserCharacteristics(
    val _variables: Variables,
    sharedPreferences: SharedPreferences? = null,
) : FMLFeatureInterface {
    data class Defaults(
        val currentVersion: Int = 0,
    )
    val _defaults: Defaults = Defaults()

    /**
     * Read once on first access; when no value is set, the result is 0, the Defaults value.
     */
    val currentVersion: Int by lazy { _variables.getInt("currentVersion") ?: _defaults.currentVersion }
}
