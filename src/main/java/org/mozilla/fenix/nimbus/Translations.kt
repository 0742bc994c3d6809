/*
 * Exposes seven boolean switches for the translations feature, each read from the Nimbus Variables
 * under a hyphenated key and falling back to a Defaults instance when the key is absent. Every
 * property is lazy, so the first read does the lookup and later reads return that cached result.
 * Every default is true, so an unset key turns its switch on.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

// The `Translations` feature
public class Translations(
    public val _variables: Variables,
) : FMLFeatureInterface {
    /**
     * The SharedPreferences argument is neither stored nor used, so both constructors build the
     * same object.
     */
    constructor(_variables: Variables, sharedPreferences: SharedPreferences?) : this(_variables)
    /**
     * One Defaults built from its default arguments supplies the fallback for every property
     * below.
     */
    private val _defaults = Defaults()

    /**
     * getBool yields null when the key is unset, and the elvis then takes the default; for
     * example, with no downloads-enabled entry this is true. Kotlin's default lazy mode
     * synchronizes the first computation.
     */
    public val downloadsEnabled: Boolean by lazy { 
        _variables.getBool("downloads-enabled") ?: _defaults.downloadsEnabled 
        
    }

    public val globalLangSettingsEnabled: Boolean by lazy { 
        _variables.getBool("global-lang-settings-enabled") ?: _defaults.globalLangSettingsEnabled 
        
    }

    public val globalSettingsEnabled: Boolean by lazy { 
        _variables.getBool("global-settings-enabled") ?: _defaults.globalSettingsEnabled 
        
    }

    public val globalSiteSettingsEnabled: Boolean by lazy { 
        _variables.getBool("global-site-settings-enabled") ?: _defaults.globalSiteSettingsEnabled 
        
    }

    public val mainFlowBrowserMenuEnabled: Boolean by lazy { 
        _variables.getBool("main-flow-browser-menu-enabled") ?: _defaults.mainFlowBrowserMenuEnabled 
        
    }

    public val mainFlowToolbarEnabled: Boolean by lazy { 
        _variables.getBool("main-flow-toolbar-enabled") ?: _defaults.mainFlowToolbarEnabled 
        
    }

    public val pageSettingsEnabled: Boolean by lazy { 
        _variables.getBool("page-settings-enabled") ?: _defaults.pageSettingsEnabled 
        
    }


    // Values used when a variable is not set
    
    
    data class Defaults(
        
        public val downloadsEnabled: Boolean = true,
        
        public val globalLangSettingsEnabled: Boolean = true,
        
        public val globalSettingsEnabled: Boolean = true,
        
        public val globalSiteSettingsEnabled: Boolean = true,
        
        public val mainFlowBrowserMenuEnabled: Boolean = true,
        
        public val mainFlowToolbarEnabled: Boolean = true,
        
        public val pageSettingsEnabled: Boolean = true,
        
    )
}
