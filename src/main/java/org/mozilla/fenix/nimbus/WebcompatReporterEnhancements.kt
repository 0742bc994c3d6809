/*
 * Exposes one lazy enabled switch read from the Nimbus Variables. When the key is unset it falls
 * back to a default of false, so the enhancements stay off unless a variable sets them.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

// The `WebcompatReporterEnhancements` feature
public class WebcompatReporterEnhancements(
    public val _variables: Variables,
) : FMLFeatureInterface {
    /**
     * The SharedPreferences argument is dropped, so both constructors build the same object.
     */
    constructor(_variables: Variables, sharedPreferences: SharedPreferences?) : this(_variables)
    private val _defaults = Defaults()

    /**
     * The value is computed once on first read; a null from getBool becomes false.
     */
    public val enabled: Boolean by lazy { 
        _variables.getBool("enabled") ?: _defaults.enabled 
        
    }


    // Values used when a variable is not set
    
    
    data class Defaults(
        
        public val enabled: Boolean = false,
        
    )
}
