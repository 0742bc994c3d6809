/*
 * Gives the Nimbus privateBrowsingLock enabled flag when classId is 0, and otherwise a newly built
 * power_saving_mode reader_view_forced event metric with no extras.
 */
package org.mozilla.fenix.utils

class SettingsLambda5(
    val classId: Byte
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? =
        when (classId) {
            // Any nonzero id, including negative Byte values, takes the metric branch.
            0.toByte() -> org.mozilla.fenix.nimbus.FxNimbus.features.privateBrowsingLock.value().enabled
            else ->
        mozilla.telemetry.glean.private.EventMetricType<mozilla.telemetry.glean.private.NoExtras>(mozilla.telemetry.glean.internal.CommonMetricData(category = "power_saving_mode", name = "reader_view_forced", sendInPings = listOf("events"), lifetime = mozilla.telemetry.glean.internal.Lifetime.PING, disabled = true), emptyList())
        }
}
