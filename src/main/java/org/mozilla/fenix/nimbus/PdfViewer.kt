/*
 * Reads the "android-ui-tools" switch from the feature's variables, and it is false when absent.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class PdfViewer(
    val _variables: Variables,
    sharedPreferences: SharedPreferences? = null,
) : FMLFeatureInterface {
    data class Defaults(
        val androidUiTools: Boolean = false,
    )
    val _defaults: Defaults = Defaults()

    /**
     * Evaluated lazily on first read, after which the value stays fixed for this instance.
     */
    val androidUiTools: Boolean by lazy { _variables.getBool("android-ui-tools") ?: _defaults.androidUiTools }
}
