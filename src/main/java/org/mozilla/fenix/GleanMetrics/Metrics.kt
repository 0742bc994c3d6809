/*
 * Holds three application-lifetime metrics sent in the metrics ping: a boolean for whether the
 * search widget is installed, and two counters for start-reason errors, one for the activity and
 * one for the process. Each is created lazily on first use.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.BooleanMetricType
import mozilla.telemetry.glean.private.CounterMetricType

object Metrics {
    /**
     * This metric was generated to correspond to the Glean metric
     * {@code metrics.search_widget_installed}.
     */
    val searchWidgetInstalled by lazy {
        // A boolean metric keeps the last value set, and with an application lifetime it is not
        // cleared after each ping.
        BooleanMetricType(
            CommonMetricData(
                category = "metrics",
                name = "search_widget_installed",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            )
        )
    }

    /**
     * This metric was generated to correspond to the Glean metric
     * {@code metrics.start_reason_activity_error}.
     */
     val startReasonActivityError by lazy {
        CounterMetricType(
            CommonMetricData(
                category = "metrics",
                name = "start_reason_activity_error",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            )
        )
    }

    val startReasonProcessError by lazy {
        // A counter adds up each increment over the application lifetime, so two process-error
        // increments give a value of 2.
        CounterMetricType(
            CommonMetricData(
                category = "metrics",
                name = "start_reason_process_error",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            )
        )
    }
}
