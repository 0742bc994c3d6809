/*
 * For id 0, yields the Nimbus homepageWeatherWidget flag; for any other id, yields a new
 * pdf_viewer share_tapped event metric with no extras.
 */
package org.mozilla.fenix.utils

class SettingsLambda46(
    val classId: Byte
) : kotlin.jvm.functions.Function0<Any?> {
    /**
     * Every Byte value reaches one of the two branches, since else covers all ids except 0,
     * including negative ones.
     */
    override fun invoke(): Any? =
        when (classId) {
            // Any id other than 0 builds a disabled event metric instead.
            0.toByte() -> org.mozilla.fenix.nimbus.FxNimbus.features.homepageWeatherWidget.value().enabled
            else ->
        mozilla.telemetry.glean.private.EventMetricType<mozilla.telemetry.glean.private.NoExtras>(mozilla.telemetry.glean.internal.CommonMetricData(category = "pdf_viewer", name = "share_tapped", sendInPings = listOf("events"), lifetime = mozilla.telemetry.glean.internal.Lifetime.PING, disabled = true), emptyList())
        }
}
