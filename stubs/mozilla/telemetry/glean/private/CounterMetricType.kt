// Stand-in for the telemetry SDK's counter metric: sums positive increments in memory.
package mozilla.telemetry.glean.private

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime

class CounterMetricType(val meta: CommonMetricData) {
    constructor() : this(CommonMetricData("", "", emptyList(), Lifetime.PING, true))

    private var value: Int? = null

    @Synchronized
    fun add(amount: Int = 1) {
        if (meta.disabled || amount <= 0) return
        value = (value ?: 0) + amount
    }

    fun testGetValue(): Int? = value
}
