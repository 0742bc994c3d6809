/*
 * Dispatches on classId: 0 gives the Nimbus showMoreShortcuts flag, 1 gives Unit, and other ids
 * build a pdf_viewer event metric with disabled set to true.
 */
package org.mozilla.fenix.utils

class SettingsLambda45(
    val classId: Byte
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? =
        when (classId) {
            0.toByte() -> org.mozilla.fenix.nimbus.FxNimbus.features.showMoreShortcuts.value().enabled
            // Id 1 does no work beyond returning Unit.
            1.toByte() -> Unit
            else ->
        mozilla.telemetry.glean.private.EventMetricType<mozilla.telemetry.glean.private.NoExtras>(mozilla.telemetry.glean.internal.CommonMetricData(category = "pdf_viewer", name = "print_tapped", sendInPings = listOf("events"), lifetime = mozilla.telemetry.glean.internal.Lifetime.PING, disabled = true), emptyList())
        }
}
