/*
 * Provides one flag, openingAnimationEnabled, read from Nimbus Variables under the snake_case key
 * "opening_animation_enabled"; it is false when that key yields null.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class TabManagementEnhancements(
    val _variables: Variables,
) : FMLFeatureInterface {
    constructor(_variables: Variables, sharedPreferences: SharedPreferences?) : this(_variables)

    data class Defaults(
        val openingAnimationEnabled: Boolean = false,
    )

    val _defaults = Defaults()

    /**
     * Lazily evaluated, so the first read fixes the value.
     */
    val openingAnimationEnabled: Boolean by lazy {
        _variables.getBool("opening_animation_enabled") ?: _defaults.openingAnimationEnabled
    }
}
