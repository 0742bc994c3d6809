/*
 * Reads a single boolean feature setting from Nimbus Variables and falls back to a built-in
 * default when the variable is missing.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

@Suppress("BooleanLiteralArgument", "EnumEntryName", "EnumNaming", "LargeClass", "LongMethod")
class DefaultBottomToolbar(
    val _variables: Variables,
) : FMLFeatureInterface {
    constructor(_variables: Variables, sharedPreferences: SharedPreferences?) : this(_variables)
    data class Defaults(
        val enabled: Boolean = false,
    )
    val _defaults: Defaults = Defaults()
        
    /**
     * The lookup runs once on first access and the result is cached, so an absent "enabled"
     * variable yields false.
     */
    val enabled: Boolean by lazy { _variables.getBool("enabled") ?: _defaults.enabled }
    
}
