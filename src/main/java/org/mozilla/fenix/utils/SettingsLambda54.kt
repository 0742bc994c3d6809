/*
 * With classId 0, yields the constant string "share"; other ids return a new timing distribution
 * metric after first referencing the Glean delayed dispatcher.
 */
package org.mozilla.fenix.utils

class SettingsLambda54(
    val classId: Byte
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? =
        when (classId) {
            // This branch reads no state.
            0.toByte() -> "share"
            else -> {
        val type = mozilla.telemetry.glean.private.TimingDistributionMetricType()
        // Makes sure the delayed dispatcher is initialized.
        mozilla.telemetry.glean.Dispatchers.Delayed
        type
    }
        }
}
