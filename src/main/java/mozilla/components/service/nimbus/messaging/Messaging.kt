/*
 * Builds the messaging feature's settings from Nimbus variables, with a fallback for each field
 * supplied through the constructor. Every public property is read lazily, so it is computed once,
 * on first access, and that result is kept. A scalar or enum field uses the variables' value when
 * one is present and the default otherwise. A map field read from the variables is merged with its
 * default map through mergeWith, and the default map is used whole when the key is absent.
 */
package mozilla.components.service.nimbus.messaging

import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface
import org.mozilla.experiments.nimbus.internal.mapValuesNotNull
import org.mozilla.experiments.nimbus.internal.mergeWith

/**
 * Every constructor argument except variables only seeds the Defaults instance and is never read
 * directly by the properties.
 */
class Messaging(
    variables: Variables,
    surfaces: List<String>,
    actions: Map<String, String>,
    messages: Map<String, MessageData>,
    notificationConfig: NotificationConfig,
    onControl: ControlMessageBehavior,
    styles: Map<String, StyleData>,
    triggers: Map<String, String>,
) : FMLFeatureInterface {
    /**
     * Values used when the Nimbus variables leave a field unset.
     */
    @Suppress("LongParameterList")
    data class Defaults(
        val experiment: String = "{experiment}",
        val surfaces: List<String>,
        val actions: Map<String, String>,
        val messageUnderExperiment: String? = null,
        val messages: Map<String, MessageData>,
        val notificationConfig: NotificationConfig,
        val onControl: ControlMessageBehavior,
        val styles: Map<String, StyleData>,
        val triggers: Map<String, String>,
    )

    private val _variables = variables
    private val _defaults =
        Defaults(
            surfaces = surfaces,
            actions = actions,
            messages = messages,
            notificationConfig = notificationConfig,
            onControl = onControl,
            styles = styles,
            triggers = triggers,
        )

    /**
     * The key is built as "$" followed by "experiment", so the variables are queried for
     * "$experiment".
     */
    val experiment: String by lazy {
        _variables.getString("\$" + "experiment")
            ?: run {
                _defaults.experiment
            }
    }

    val surfaces: List<String> by lazy {
        _variables.getStringList("\$" + "surfaces")
            ?: run {
                _defaults.surfaces
            }
    }

    val actions: Map<String, String> by lazy {
        // A null merge function is passed, so entries are combined without any per-value merging
        // step. An absent "actions" key makes the whole default map the result.
        _variables.getStringMap("actions")?.mergeWith(_defaults.actions, null)
            ?: run {
                _defaults.actions
            }
    }

    val messages: Map<String, MessageData> by lazy {
        // Each variables entry is turned into MessageData by MessageData.create before merging. A
        // message that exists both here and in the defaults is combined through
        // MessageData::mergeWith.
        _variables.getVariablesMap("messages")?.mapValuesNotNull { MessageData.create(it) }?.mergeWith(_defaults.messages, MessageData::mergeWith)
            ?: run {
                _defaults.messages
            }
    }

    /**
     * A config read from the variables keeps its own variables and falls back to the defaults of the default config.
     */
    val notificationConfig: NotificationConfig by lazy {
        _variables.getVariables("notification-config")?.let { NotificationConfig(it).let { config -> NotificationConfig(config._variables, _defaults.notificationConfig._defaults) } }
            ?: run {
                _defaults.notificationConfig
            }
    }

    val onControl: ControlMessageBehavior by lazy {
        // A string that enumMap does not contain also gives null here, so an unrecognised
        // "on-control" value falls back to the default behaviour.
        _variables.getString("on-control")?.let { ControlMessageBehavior.enumMap[it] }
            ?: run {
                _defaults.onControl
            }
    }

    val styles: Map<String, StyleData> by lazy {
        // This follows the same path as messages, using StyleData.create and StyleData::mergeWith.
        _variables.getVariablesMap("styles")?.mapValuesNotNull { StyleData.create(it) }?.mergeWith(_defaults.styles, StyleData::mergeWith)
            ?: run {
                _defaults.styles
            }
    }

    val triggers: Map<String, String> by lazy {
        // As with actions, entries are merged without a value merge function.
        _variables.getStringMap("triggers")?.mergeWith(_defaults.triggers, null)
            ?: run {
                _defaults.triggers
            }
    }
}
