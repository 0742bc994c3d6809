/*
 * Returns the Nimbus tabReloadCover enabled flag for classId 0; any other id builds a labeled
 * counter metric, perf.startup startup_type, which is sent in the metrics ping and is not
 * disabled.
 */
package org.mozilla.fenix.utils

class SettingsLambda55(
    val classId: Byte
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? =
        when (classId) {
            // The accepted labels are the twelve pairs of a start kind (cold, hot, warm or
            // unknown) and a source (main, view or unknown), so cold_main and warm_view are valid
            // but cold alone is not.
            0.toByte() -> org.mozilla.fenix.nimbus.FxNimbus.features.tabReloadCover.value().enabled
            else ->
        mozilla.telemetry.glean.private.LabeledMetricType<mozilla.telemetry.glean.private.CounterMetricType>(mozilla.telemetry.glean.internal.LabeledMetricData.Common(mozilla.telemetry.glean.internal.CommonMetricData(category = "perf.startup", name = "startup_type", sendInPings = listOf("metrics"), lifetime = mozilla.telemetry.glean.internal.Lifetime.PING, disabled = false)), org.mozilla.fenix.GleanMetrics.PerfStartup.startupTypeLabel, setOf("cold_main", "cold_unknown", "cold_view", "hot_main", "hot_unknown", "hot_view", "unknown_main", "unknown_unknown", "unknown_view", "warm_main", "warm_unknown", "warm_view"))
        }
}
