/*
 * Maps the classId given at construction to a value on demand. 0 gives the `longfox` feature's
 * enabled flag, and anything else gives a freshly built, disabled event metric for reader_mode
 * appearance.
 */
package org.mozilla.fenix.utils

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras
import org.mozilla.fenix.nimbus.FxNimbus

class SettingsLambda75(val classId: Byte): Function0<Any?> {
    override fun invoke(): Any? {
        return when(classId) {
            // The flag is read at call time, so it reflects the Nimbus state when invoked.
            0.toByte() -> { FxNimbus.features.longfox.value().enabled }
            else -> { EventMetricType<NoExtras>(
                CommonMetricData(
                        category = "reader_mode",
                        name = "appearance",
                        sendInPings = listOf("events"),
                        lifetime = Lifetime.PING,
                        disabled = true
                ), emptyList())
            }
        }
    }
}
