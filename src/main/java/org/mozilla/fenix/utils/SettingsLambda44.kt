/*
 * With classId 0, returns whether the Nimbus adsClientForStories feature is enabled; with any
 * other classId, returns a newly built pdf_viewer event metric without extras.
 */
package org.mozilla.fenix.utils

class SettingsLambda44(
    val classId: Byte
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? =
        when (classId) {
            // A nonzero id constructs a new metric object on every invoke, so repeated calls do
            // not share one instance.
            0.toByte() -> org.mozilla.fenix.nimbus.FxNimbus.features.adsClientForStories.value().enabled
            else ->
        mozilla.telemetry.glean.private.EventMetricType<mozilla.telemetry.glean.private.NoExtras>(mozilla.telemetry.glean.internal.CommonMetricData(category = "pdf_viewer", name = "download_tapped", sendInPings = listOf("events"), lifetime = mozilla.telemetry.glean.internal.Lifetime.PING, disabled = true), emptyList())
        }
}
