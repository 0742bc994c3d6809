/*
 * Picks between reading the `googleLensIntegration` Nimbus flag and building a Glean event metric,
 * based on the classId given at construction. The metric is created anew on each call and is
 * marked disabled in its CommonMetricData.
 */
package org.mozilla.fenix.utils

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras
import org.mozilla.fenix.nimbus.FxNimbus

class SettingsLambda72(val classId: Byte): Function0<Any?> {
    override fun invoke(): Any? {
        return when(classId) {
            // value() is read on every call, so the result follows the current Nimbus config.
            0.toByte() -> { FxNimbus.features.googleLensIntegration.value().enabled }
            else -> { EventMetricType<NoExtras>(
                CommonMetricData(
                        category = "private_browsing_locked",
                        name = "see_other_tabs_clicked",
                        sendInPings = listOf("events"),
                        lifetime = Lifetime.PING,
                        disabled = true
                ), emptyList())
            }
        }
    }
}
