/*
 * Wraps one message's variables. microsurveyConfig is read lazily from the microsurvey-config
 * entry, using FIXED ordering and an empty list as its defaults, and falls back to the Defaults
 * value when that entry is absent. create never returns null.
 */
package mozilla.components.service.nimbus.messaging

import org.mozilla.experiments.nimbus.Variables

/**
 * One message; a remote message keeps the default message's values where it sets none.
 */
class MessageData(val _variables: Variables, val _defaults: Defaults = Defaults()) {
    data class Defaults(val microsurveyConfig: MicrosurveyConfig? = null)

    val microsurveyConfig: MicrosurveyConfig? by lazy {
        _variables.getVariables("microsurvey-config")
            ?.let { MicrosurveyConfig(it, MicrosurveyConfig.Defaults(MicrosurveyOrdering.FIXED, listOf())) }
            ?: _defaults.microsurveyConfig
    }

    fun mergeWith(default: MessageData): MessageData = MessageData(_variables, default._defaults)

    companion object {
        fun create(variables: Variables): MessageData? = MessageData(variables)
    }
}
