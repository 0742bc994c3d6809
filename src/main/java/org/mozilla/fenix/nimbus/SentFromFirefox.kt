/*
 * Resolves two text and two boolean settings from a Nimbus Variables object, each computed once on
 * first access and cached afterwards. Boolean keys fall back to false from Defaults when the
 * variables return null. Text keys fall back to a StringHolder rendered with the variables'
 * context.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.StringHolder
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class SentFromFirefox(
    private val _variables: Variables,
) : FMLFeatureInterface {
    constructor(_variables: Variables, sharedPreferences: SharedPreferences?) : this(_variables)
    /**
     * Defaults declares no default for its two StringHolder fields, so they must be supplied here.
     * Each carries a null resources reference.
     */
    private val _defaults = Defaults(
        downloadLink = StringHolder(
            resources = null,
            value = "",
        ),
        templateMessage = StringHolder(
            resources = null,
            value = "",
        ),
    )
    val downloadLink: String by lazy {
        // The fallback runs only when getText returns null, not for any string the variables do
        // supply.
        _variables.getText("download-link")
            ?: _defaults.downloadLink.toString(_variables.context)
    }
    val enabled: Boolean by lazy {
        _variables.getBool("enabled")
            ?: _defaults.enabled
    }
    val showSnackbar: Boolean by lazy {
        _variables.getBool("show-snackbar")
            ?: _defaults.showSnackbar
    }
    val templateMessage: String by lazy {
        _variables.getText("template-message")
            ?: _defaults.templateMessage.toString(_variables.context)
    }

    data class Defaults(
        val downloadLink: StringHolder,
        val enabled: Boolean = false,
        val showSnackbar: Boolean = false,
        val templateMessage: StringHolder,
    )
}
