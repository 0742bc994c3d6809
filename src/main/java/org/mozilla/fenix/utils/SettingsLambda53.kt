/*
 * Returns the Nimbus shakeToSummarize flag when classId is 0; any other id yields a new
 * TimingDistributionMetricType after the Glean delayed dispatcher has been referenced.
 */
package org.mozilla.fenix.utils

class SettingsLambda53(
    val classId: Byte
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? =
        when (classId) {
            0.toByte() -> org.mozilla.fenix.nimbus.FxNimbus.features.shakeToSummarize.value().enabled
            else -> {
        val type = mozilla.telemetry.glean.private.TimingDistributionMetricType()
        // Makes sure the delayed dispatcher is initialized.
        mozilla.telemetry.glean.Dispatchers.Delayed
        // The value of the dispatcher expression is discarded, and only the metric is returned.
        type
    }
        }
}
