/*
 * Gives the `accountSyncDecoupleM1` flag for classId 0, and otherwise a new
 * TimingDistributionMetricType built with no arguments. The result is Any?, so callers must cast
 * it.
 */
package org.mozilla.fenix.utils

import mozilla.telemetry.glean.private.TimingDistributionMetricType
import org.mozilla.fenix.nimbus.FxNimbus

class SettingsLambda81(val classId: Byte): Function0<Any?> {
    override fun invoke(): Any? {
        return when(classId) {
            0.toByte() -> { FxNimbus.features.accountSyncDecoupleM1.value().enabled }
            else -> {
                TimingDistributionMetricType()
            }
        }
    }
}
