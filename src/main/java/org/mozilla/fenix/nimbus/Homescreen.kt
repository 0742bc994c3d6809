/*
 * Gives the on or off state of each home screen section from the "sections-enabled" boolean map,
 * and every section is on by default.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface
import org.mozilla.experiments.nimbus.internal.mapKeysNotNull
import org.mozilla.experiments.nimbus.internal.mergeWith

class Homescreen(
    val _variables: Variables,
    sharedPreferences: SharedPreferences? = null,
) : FMLFeatureInterface {
    data class Defaults(
        val sectionsEnabled: Map<HomeScreenSection, Boolean> = HomeScreenSection.entries.associateWith { true },
    )
    val _defaults: Defaults = Defaults()

    /**
     * For example, {"history": false} maps to HISTORY and is merged over the defaults, so HISTORY
     * is off and the other three sections stay on.
     */
    val sectionsEnabled: Map<HomeScreenSection, Boolean> by lazy {
        _variables.getBoolMap("sections-enabled")
            ?.mapKeysNotNull(HomeScreenSection.Companion::enumValue)
            ?.mergeWith(_defaults.sectionsEnabled, null)
            ?: _defaults.sectionsEnabled
    }
}
