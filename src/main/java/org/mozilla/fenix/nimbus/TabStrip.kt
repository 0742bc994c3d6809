/*
 * Reads two switches: "enabled", which is on by default, and "allow-on-all-devices", which is off
 * by default.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class TabStrip(
    val _variables: Variables,
    sharedPreferences: SharedPreferences? = null,
) : FMLFeatureInterface {
    data class Defaults(
        val allowOnAllDevices: Boolean = false,
        val enabled: Boolean = true,
    )
    val _defaults: Defaults = Defaults()

    /**
     * Each property has its own lazy read, so one can be evaluated without the other.
     */
    val allowOnAllDevices: Boolean by lazy { _variables.getBool("allow-on-all-devices") ?: _defaults.allowOnAllDevices }
    /**
     * Only "enabled" defaults to true here, so a missing variable keeps it on.
     */
    val enabled: Boolean by lazy { _variables.getBool("enabled") ?: _defaults.enabled }
}
