/*
 * Returns the `homepageTrendingRecentSearch` flag for classId 0, and otherwise a new
 * CounterMetricType made with no arguments, as Any?.
 */
package org.mozilla.fenix.utils

import mozilla.telemetry.glean.private.CounterMetricType
import org.mozilla.fenix.nimbus.FxNimbus

class SettingsLambda79(val classId: Byte): Function0<Any?> {
    override fun invoke(): Any? {
        return when(classId) {
            0.toByte() -> { FxNimbus.features.homepageTrendingRecentSearch.value().enabled }
            else -> {
                CounterMetricType()
            }
        }
    }
}
