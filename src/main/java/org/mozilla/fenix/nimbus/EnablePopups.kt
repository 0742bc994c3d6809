/*
 * Gives one switch, "in-app-messages-enabled", which stays on unless the variables hold it as
 * false.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class EnablePopups(
    val _variables: Variables,
    sharedPreferences: SharedPreferences? = null,
) : FMLFeatureInterface {
    data class Defaults(
        val inAppMessagesEnabled: Boolean = true,
    )
    val _defaults: Defaults = Defaults()

    /**
     * The default here is true, unlike most switches; the value is read once on first access and
     * then cached.
     */
    val inAppMessagesEnabled: Boolean by lazy { _variables.getBool("in-app-messages-enabled") ?: _defaults.inAppMessagesEnabled }
}
