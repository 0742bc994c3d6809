// Stand-in for the telemetry SDK's boolean metric: keeps the last value set.
package mozilla.telemetry.glean.private

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime

class BooleanMetricType(val meta: CommonMetricData) {
    constructor() : this(CommonMetricData("", "", emptyList(), Lifetime.PING, true))

    private var value: Boolean? = null

    fun set(value: Boolean) {
        if (!meta.disabled) this.value = value
    }

    fun testGetValue(): Boolean? = value
}
