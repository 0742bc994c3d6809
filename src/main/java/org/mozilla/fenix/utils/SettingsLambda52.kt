/*
 * For classId 0, returns the Nimbus microsurveys flag; for other ids, creates a timing
 * distribution metric and touches the Glean delayed dispatcher before returning it.
 */
package org.mozilla.fenix.utils

class SettingsLambda52(
    val classId: Byte
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? =
        when (classId) {
            0.toByte() -> org.mozilla.fenix.nimbus.FxNimbus.features.microsurveys.value().enabled
            else -> {
        val type = mozilla.telemetry.glean.private.TimingDistributionMetricType()
        // Makes sure the delayed dispatcher is initialized.
        mozilla.telemetry.glean.Dispatchers.Delayed
        // The dispatcher access is only a side effect, and the metric object is the value of this
        // branch.
        type
    }
        }
}
