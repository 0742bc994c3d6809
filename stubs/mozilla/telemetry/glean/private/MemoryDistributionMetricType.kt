// Stand-in for the telemetry SDK's memory distribution: collects byte samples in memory.
package mozilla.telemetry.glean.private

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime

class MemoryDistributionMetricType(val meta: CommonMetricData) {
    constructor() : this(CommonMetricData("", "", emptyList(), Lifetime.PING, true))

    private val samples = mutableListOf<Long>()

    @Synchronized
    fun accumulate(bytes: Long) {
        if (!meta.disabled) samples.add(bytes)
    }

    @Synchronized
    fun testGetValue(): List<Long>? = samples.toList().ifEmpty { null }
}
