/*
 * Reads an on/off flag and a SetupChecklistType choice from Nimbus Variables. Each is resolved
 * once and cached, with Defaults used when a lookup returns null.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class SetupChecklist(
    private val _variables: Variables,
) : FMLFeatureInterface {
    constructor(_variables: Variables, sharedPreferences: SharedPreferences?) : this(_variables)
    private val _defaults = Defaults(
        setupChecklistType = SetupChecklistType.COLLECTION_1,
    )
    val enabled: Boolean by lazy {
        _variables.getBool("enabled")
            ?: _defaults.enabled
    }
    val setupChecklistType: SetupChecklistType by lazy {
        // A null enum lookup selects COLLECTION_1, the value passed to Defaults above, which has
        // no built-in default for this field.
        _variables.getEnum<SetupChecklistType>("setup-checklist-type")
            ?: _defaults.setupChecklistType
    }

    data class Defaults(
        val enabled: Boolean = false,
        val setupChecklistType: SetupChecklistType,
    )
}
