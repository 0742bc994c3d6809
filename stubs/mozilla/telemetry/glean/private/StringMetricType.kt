// Stand-in for the telemetry SDK's string metric: keeps the last value set.
package mozilla.telemetry.glean.private

import mozilla.telemetry.glean.internal.CommonMetricData

class StringMetricType(val meta: CommonMetricData) {
    private var value: String? = null

    fun set(value: String) {
        if (!meta.disabled) this.value = value
    }

    fun testGetValue(): String? = value
}
