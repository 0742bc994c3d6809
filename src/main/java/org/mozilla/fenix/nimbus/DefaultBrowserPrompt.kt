/*
 * Exposes four Nimbus feature settings about prompt pacing. Each is read from Variables on first
 * access, cached, and replaced by its Defaults entry when the variable is missing.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

@Suppress("BooleanLiteralArgument", "EnumEntryName", "EnumNaming", "LargeClass", "LongMethod")
class DefaultBrowserPrompt(
    val _variables: Variables,
) : FMLFeatureInterface {
    constructor(_variables: Variables, sharedPreferences: SharedPreferences?) : this(_variables)
    /**
     * With nothing set, enabled is true, coldStartsBetweenPrompts is 4, daysBetweenPrompts is 14
     * and maxPromptsShown is 3.
     */
    data class Defaults(
        val coldStartsBetweenPrompts: Int = 4,
        val daysBetweenPrompts: Int = 14,
        val enabled: Boolean = true,
        val maxPromptsShown: Int = 3,
    )
    val _defaults: Defaults = Defaults()
        
    val coldStartsBetweenPrompts: Int by lazy { _variables.getInt("coldStartsBetweenPrompts") ?: _defaults.coldStartsBetweenPrompts }
    
    val daysBetweenPrompts: Int by lazy { _variables.getInt("daysBetweenPrompts") ?: _defaults.daysBetweenPrompts }
    
    val enabled: Boolean by lazy { _variables.getBool("enabled") ?: _defaults.enabled }
    
    val maxPromptsShown: Int by lazy { _variables.getInt("maxPromptsShown") ?: _defaults.maxPromptsShown }
    
}
