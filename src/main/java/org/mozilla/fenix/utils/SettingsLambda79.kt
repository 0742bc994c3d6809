package org.mozilla.fenix.utils

import mozilla.telemetry.glean.private.CounterMetricType
import org.mozilla.fenix.nimbus.FxNimbus
import org.mozilla.fenix.nimbus.HomepageTrendingRecentSearch

class SettingsLambda79(val classId: Byte): Function0<Any?> {
    override fun invoke(): Any? {
        return when(classId) {
            0.toByte() -> { (FxNimbus.features.homepageTrendingRecentSearch.value()
                    as org.mozilla.fenix.nimbus.HomepageTrendingRecentSearch).enabled }
            else -> {
                listOf("metrics")
                CounterMetricType()
            }
        }
    }
}
