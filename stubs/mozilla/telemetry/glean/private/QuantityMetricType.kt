// Stand-in for the telemetry SDK's quantity metric: keeps the last non-negative value set.
package mozilla.telemetry.glean.private

import mozilla.telemetry.glean.internal.CommonMetricData

class QuantityMetricType(val meta: CommonMetricData) {
    private var value: Long? = null

    fun set(value: Long) {
        if (!meta.disabled && value >= 0) this.value = value
    }

    fun testGetValue(): Long? = value
}
