// Stand-in for the telemetry SDK's datetime metric: keeps the last date set.
package mozilla.telemetry.glean.private

import java.util.Date
import mozilla.telemetry.glean.internal.CommonMetricData

class DatetimeMetricType(val meta: CommonMetricData, val timeUnit: TimeUnit) {
    private var value: Date? = null

    fun set(value: Date = Date()) {
        if (!meta.disabled) this.value = value
    }

    fun testGetValue(): Date? = value
}
