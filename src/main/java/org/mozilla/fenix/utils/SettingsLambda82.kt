/*
 * Returns the `accountSyncDecouple` flag for classId 0, or a new CounterMetricType with no
 * arguments for any other byte.
 */
package org.mozilla.fenix.utils

import mozilla.telemetry.glean.private.CounterMetricType
import org.mozilla.fenix.nimbus.FxNimbus

class SettingsLambda82(val classId: Byte): Function0<Any?> {
    override fun invoke(): Any? {
        return when(classId) {
            0.toByte() -> { FxNimbus.features.accountSyncDecouple.value().enabled }
            else -> {
                CounterMetricType()
            }
        }
    }
}
