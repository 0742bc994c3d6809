/*
 * Exposes two boolean Nimbus settings whose variable keys are hyphenated while the properties are
 * camel case. Each is resolved once on first access and falls back to Defaults when missing.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

@Suppress("BooleanLiteralArgument", "EnumEntryName", "EnumNaming", "LargeClass", "LongMethod")
class Doh(
    val _variables: Variables,
) : FMLFeatureInterface {
    constructor(_variables: Variables, sharedPreferences: SharedPreferences?) : this(_variables)
    /**
     * When unset, autoselect stays off and the UI is shown.
     */
    data class Defaults(
        val autoselectEnabled: Boolean = false,
        val showUi: Boolean = true,
    )
    val _defaults: Defaults = Defaults()
        
    val autoselectEnabled: Boolean by lazy { _variables.getBool("autoselect-enabled") ?: _defaults.autoselectEnabled }
    
    val showUi: Boolean by lazy { _variables.getBool("show-ui") ?: _defaults.showUi }

    
}
