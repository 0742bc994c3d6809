package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
    Nimbus feature for LNA blocking.
 */
class LnaBlocking(
    val _variables: Variables,
): FMLFeatureInterface {
    constructor(_variables: Variables, sharedPreferences: SharedPreferences?) : this(_variables)
    /**
     * By default blocking and the feature are on, while blocking LNA requests from trackers is
     * off.
     */
    val _defaults = LnaBlocking.Defaults()

    /**
     * Unset variables fall back to these values; each property resolves once, on first access.
     */
    data class Defaults(
        val blockInsecureContexts: Any? = null,
        val blockTrackers: Boolean = false,
        val blocking: Boolean = true,
        val enabled: Boolean = true,
    )

    /**
        `block-trackers` : Whether to block LNA requests from trackers.
     */
    val blockTrackers: Boolean by lazy { _variables.getBool("block-trackers") ?: _defaults.blockTrackers }
    /**
        `blocking` : Whether to enable blocking of LNA requests.
     */
    val blocking: Boolean by lazy { _variables.getBool("blocking") ?: _defaults.blocking }
    /**
        `enabled` : Whether or not LNA Blocking is to be enabled.
     */
    val enabled: Boolean by lazy { _variables.getBool("enabled") ?: _defaults.enabled }
}
