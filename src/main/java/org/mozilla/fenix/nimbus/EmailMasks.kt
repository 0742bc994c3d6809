/*
 * Exposes a single Nimbus flag read lazily from Variables; a missing "enabled" variable yields the
 * default, true.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

@Suppress("BooleanLiteralArgument", "EnumEntryName", "EnumNaming", "LargeClass", "LongMethod")
class EmailMasks(
    val _variables: Variables,
) : FMLFeatureInterface {
    constructor(_variables: Variables, sharedPreferences: SharedPreferences?) : this(_variables)
    data class Defaults(
        val enabled: Boolean = true,
    )
    val _defaults: Defaults = Defaults()
        
    /**
     * The lookup runs once per instance, and later reads return the cached value.
     */
    val enabled: Boolean by lazy { _variables.getBool("enabled") ?: _defaults.enabled }
    
}
