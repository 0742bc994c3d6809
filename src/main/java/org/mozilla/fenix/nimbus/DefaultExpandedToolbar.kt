/*
 * Reads one boolean feature flag from Nimbus Variables and falls back to the Defaults value when
 * the variable is absent.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

@Suppress("BooleanLiteralArgument", "EnumEntryName", "EnumNaming", "LargeClass", "LongMethod")
class DefaultExpandedToolbar(
    val _variables: Variables,
) : FMLFeatureInterface {
    constructor(_variables: Variables, sharedPreferences: SharedPreferences?) : this(_variables)
    data class Defaults(
        val enabled: Boolean = false,
    )
    val _defaults: Defaults = Defaults()
        
    /**
     * This is resolved once on first access and then cached; with no "enabled" variable it stays
     * false.
     */
    val enabled: Boolean by lazy { _variables.getBool("enabled") ?: _defaults.enabled }
    
}
