package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.CounterMetricType
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType

/**
 * Power Saving Mode metrics
 */
object PowerSavingMode {
    /**
     * Track when power saving mode gets enabled/disabled.
     */
    val changed by lazy {
        // The allowed keys listed here must stay the same as the keys ChangedExtra.toExtraRecord
        // emits. Sent only in the events ping.
        EventMetricType<ChangedExtra>(
            CommonMetricData(
                category = "power_saving_mode",
                name = "changed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf("enabled", "trigger")
        )
    }

    /**
     * Track when reader view mode is forced for power saving.
     */
    val readerViewForced by lazy {
        // A counter sent only in the metrics ping. It is reset after each submission.
        CounterMetricType(
            CommonMetricData(
                category = "power_saving_mode",
                name = "reader_view_forced",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * Extra telemetry values for "changed".
     * @property enabled Whether power saving mode is now enabled or disabled
     * @property trigger Why power saving mode has changed
     */
    data class ChangedExtra(val enabled: Boolean, val trigger: String) : EventExtras {
        /**
         * Extras are string maps, so enabled becomes "true" or "false".
         */
        override fun toExtraRecord(): Map<String, String> =
            mapOf("enabled" to enabled.toString(), "trigger" to trigger)
    }
}
