/*
 * Exposes two independent boolean flags from Nimbus Variables, enabled and
 * scrollAwareCaptureEnabled. Each is false when its variable is missing, and each is cached on its
 * first read.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class TabReloadCover(
    val _variables: Variables,
) : FMLFeatureInterface {
    constructor(_variables: Variables, sharedPreferences: SharedPreferences?) : this(_variables)

    data class Defaults(
        val enabled: Boolean = false,
        val scrollAwareCaptureEnabled: Boolean = false,
    )

    val _defaults = Defaults()

    val enabled: Boolean by lazy {
        _variables.getBool("enabled") ?: _defaults.enabled
    }

    val scrollAwareCaptureEnabled: Boolean by lazy {
        // The key is hyphenated, unlike the property name.
        _variables.getBool("scroll-aware-capture-enabled") ?: _defaults.scrollAwareCaptureEnabled
    }
}
