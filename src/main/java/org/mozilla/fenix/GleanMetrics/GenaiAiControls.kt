package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtraKeys

/**
 * Event metrics for the genai.ai_controls category. Each property is lazy, so the metric object is
 * only built the first time it is read.
 */
object GenaiAiControls {
    /**
     * Recorded when the user (un)toggles a global AI blocking preference.
     *
     * Generated from the `genai.ai_controls#global_pref_toggle` metric.
     *
     * @param block The value of the AI blocking preference after being toggled – whether AI features
     * are disabled for the corresponding site.
     */
    val globalPrefToggle by lazy {
        // With disabled = true, Glean drops every record on this event, so toggles are not
        // reported. The only extra key is "block", and it must match the key GlobalPrefToggleExtra
        // produces.
        EventMetricType<GlobalPrefToggleExtra>(
            CommonMetricData(
                category = "genai.ai_controls",
                name = "global_pref_toggle",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ), listOf(
                "block"
            )
        )
    }

    /**
     * Recorded when the user clicks elements in the confirmation flow for global AI preferences.
     *
     * Generated from the
     * `genai.ai_controls#global_pref_confirmation_click` metric.
     *
     * @param element The UI element the user clicked.
     */
    val globalPrefConfirmationClick by lazy {
        // Also disabled, so clicks are dropped. "element" is the only extra key this event
        // accepts.
        EventMetricType<GlobalPrefConfirmationClickExtra>(
            CommonMetricData(
                category = "genai.ai_controls",
                name = "global_pref_confirmation_click",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ), listOf(
                "element"
            )
        )
    }

    /**
     * Recorded when the confirmation dialog for global AI preferences is shown to the user.
     *
     * Generated from the
     * `genai.ai_controls#global_pref_confirmation_shown` metric.
     */
    val globalPrefConfirmationShown by lazy {
        // Enabled and takes no extras. Because of Lifetime.PING, recorded events are held only
        // until the "events" ping carrying them is sent.
        EventMetricType<NoExtraKeys>(
            CommonMetricData(
                category = "genai.ai_controls",
                name = "global_pref_confirmation_shown",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * Recorded when the user opens the help link for AI features from the controls page.
     *
     * Generated from the `genai.ai_controls#feature_link_click` metric.
     */
    val featureLinkClick by lazy {
        EventMetricType<NoExtraKeys>(
            CommonMetricData(
                category = "genai.ai_controls",
                name = "feature_link_click",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * Recorded when the preference of an individual AI feature is changed
     * through the AI controls page.
     *
     * Generated from the `genai.ai_controls#feature_pref_change` metric.
     */
    val featurePrefChange by lazy {
        // Enabled with three extra keys. Their spelling, including "geniConfig", must stay
        // identical to the names FeaturePrefChangeExtra emits, or those extras are not accepted.
        EventMetricType<FeaturePrefChangeExtra>(
            CommonMetricData(
                category = "genai.ai_controls",
                name = "feature_pref_change",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ), listOf(
                "agent",
                "geniConfig",
                "version"
            )
        )
    }

    data class GlobalPrefToggleExtra(val block: Boolean) : EventExtras {
        override fun toExtraRecord(): Map<String, String> = mapOf("block" to block.toString())
    }

    data class GlobalPrefConfirmationClickExtra(val element: String) : EventExtras {
        override fun toExtraRecord(): Map<String, String> = mapOf("element" to element)
    }

    data class FeaturePrefChangeExtra(
        val agent: String,
        val geniConfig: String,
        val version: String,
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> =
            mapOf("agent" to agent, "geniConfig" to geniConfig, "version" to version)
    }
}
