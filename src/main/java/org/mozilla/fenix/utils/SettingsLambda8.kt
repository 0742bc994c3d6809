/*
 * Returns either the `termsOfUsePrompt` Nimbus flag or a new Glean event metric for
 * recently_closed_tabs menu_share, depending on the classId set at construction. The choice is
 * fixed per instance, but the value is computed on each call.
 */
package org.mozilla.fenix.utils

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras
import org.mozilla.fenix.nimbus.FxNimbus

class SettingsLambda8(val classId: Byte): Function0<Any?> {
    override fun invoke(): Any? {
        return when(classId) {
            // The flag is read fresh on each invoke.
            0.toByte() -> { FxNimbus.features.termsOfUsePrompt.value().enabled }
            else -> { EventMetricType<NoExtras>(
                CommonMetricData(
                        category = "recently_closed_tabs",
                        name = "menu_share",
                        sendInPings = listOf("events"),
                        lifetime = Lifetime.PING,
                        disabled = true
                ), emptyList())
            }
        }
    }
}
