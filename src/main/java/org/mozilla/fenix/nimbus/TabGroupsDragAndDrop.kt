/*
 * Reads one "enabled" flag from Nimbus Variables on first access and caches it, so later reads
 * reuse that value. A null lookup falls back to false from Defaults.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class TabGroupsDragAndDrop(
    private val _variables: Variables,
) : FMLFeatureInterface {
    constructor(_variables: Variables, sharedPreferences: SharedPreferences?) : this(_variables)
    private val _defaults = Defaults()
    val enabled: Boolean by lazy {
        _variables.getBool("enabled")
            ?: _defaults.enabled
    }

    data class Defaults(
        val enabled: Boolean = false,
    )
}
