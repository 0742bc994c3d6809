package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.CounterMetricType
import mozilla.telemetry.glean.private.LabeledMetricType
import mozilla.telemetry.glean.private.TimeUnit
import mozilla.telemetry.glean.private.TimingDistributionMetricType

/**
 * This category is to capture startup metrics specific to the application
 */
object PerfStartup {
    /**
     * This metric was generated to correspond to the Glean metric
     * {@code perf.startup.cold_main_app_to_first_frame}.
     */
    val coldMainAppToFirstFrame by lazy {
        // Durations are kept in milliseconds. The three cold timings differ only by name and share
        // the unit, pings and lifetime.
        TimingDistributionMetricType(
            CommonMetricData(
                category = "perf.startup",
                name = "cold_main_app_to_first_frame",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            ),
            TimeUnit.MILLISECOND
        )
    }
    /**
     * This metric was generated to correspond to the Glean metric
     * {@code perf.startup.cold_unknwn_app_to_first_frame}.
     */
    val coldUnknwnAppToFirstFrame by lazy {
        // The name keeps the spelling "unknwn", so the identifier is
        // perf.startup.cold_unknwn_app_to_first_frame.
        TimingDistributionMetricType(
            CommonMetricData(
                category = "perf.startup",
                name = "cold_unknwn_app_to_first_frame",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            ),
            TimeUnit.MILLISECOND
        )
    }
    /**
     * This metric was generated to correspond to the Glean metric {@code perf.startup.cold_view_app_to_first_frame}.
     */
    val coldViewAppToFirstFrame by lazy {
        // This uses the same unit as the other cold timings, so their values compare directly in
        // milliseconds.
        TimingDistributionMetricType(
            CommonMetricData(
                category = "perf.startup",
                name = "cold_view_app_to_first_frame",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            ),
            TimeUnit.MILLISECOND
        )
    }
    /**
     * Counter used for each label of {@link #startupType}.
     */
    val startupTypeLabel = CounterMetricType(
        CommonMetricData(
            category = "perf.startup",
            name = "startup_type",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.APPLICATION,
            disabled = false
        )
    )
    /**
     * Indicates the startup type of a given startup event
     *
     * This metric was generated to correspond to the Glean metric {@code perf.startup.startup_type}.
     */
    val startupType by lazy {
        // startupTypeLabel is created eagerly with the object and passed as subMetric, so each
        // label of startup_type is a counter. Its category, name, pings and lifetime match the
        // ones passed here.
        LabeledMetricType(
            category = "perf.startup",
            name = "startup_type",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.APPLICATION,
            disabled = false,
            subMetric = startupTypeLabel
        )
    }
    
}
