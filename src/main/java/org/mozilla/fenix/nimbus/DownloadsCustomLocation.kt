/*
 * Provides one boolean Nimbus setting, read from Variables on first access and cached, which
 * defaults to true when the "enabled" variable is absent.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

@Suppress("BooleanLiteralArgument", "EnumEntryName", "EnumNaming", "LargeClass", "LongMethod")
class DownloadsCustomLocation(
    val _variables: Variables,
) : FMLFeatureInterface {
    constructor(_variables: Variables, sharedPreferences: SharedPreferences?) : this(_variables)
    data class Defaults(
        val enabled: Boolean = true,
    )
    val _defaults: Defaults = Defaults()
        
    /**
     * Only a null lookup falls back, so an explicit false wins.
     */
    val enabled: Boolean by lazy { _variables.getBool("enabled") ?: _defaults.enabled }
    
}
