/*
 * For classId 0, returns the scrollAwareCaptureEnabled field of the Nimbus tabReloadCover feature;
 * other ids give a pocket home_recs_shown event metric with a source extra.
 */
package org.mozilla.fenix.utils

class SettingsLambda56(
    val classId: Byte
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? =
        when (classId) {
            // This reads a different field of the same tabReloadCover value than its enabled flag,
            // and it is fetched fresh through value() on each invoke.
            0.toByte() -> org.mozilla.fenix.nimbus.FxNimbus.features.tabReloadCover.value().scrollAwareCaptureEnabled
            else ->
        mozilla.telemetry.glean.private.EventMetricType<org.mozilla.fenix.GleanMetrics.Pocket.HomeRecsShownExtra>(mozilla.telemetry.glean.internal.CommonMetricData(category = "pocket", name = "home_recs_shown", sendInPings = listOf("events"), lifetime = mozilla.telemetry.glean.internal.Lifetime.PING, disabled = true), listOf("source"))
        }
}
