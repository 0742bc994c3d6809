/*
 * Selects a result by classId: 0 returns the Nimbus emailMasks enabled flag, and anything else
 * returns a new pdf_viewer sign_tapped event metric with no extras.
 */
package org.mozilla.fenix.utils

class SettingsLambda51(
    val classId: Byte
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? =
        when (classId) {
            // The flag is fetched through value() on each invoke.
            0.toByte() -> org.mozilla.fenix.nimbus.FxNimbus.features.emailMasks.value().enabled
            else ->
        mozilla.telemetry.glean.private.EventMetricType<mozilla.telemetry.glean.private.NoExtras>(mozilla.telemetry.glean.internal.CommonMetricData(category = "pdf_viewer", name = "sign_tapped", sendInPings = listOf("events"), lifetime = mozilla.telemetry.glean.internal.Lifetime.PING, disabled = true), emptyList())
        }
}
