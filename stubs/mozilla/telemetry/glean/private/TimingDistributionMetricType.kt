// Stand-in for the telemetry SDK's timing distribution: collects samples (in its time unit) in memory.
package mozilla.telemetry.glean.private

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime

class TimingDistributionMetricType(val meta: CommonMetricData, val timeUnit: TimeUnit) {
    constructor() : this(CommonMetricData("", "", emptyList(), Lifetime.PING, true), TimeUnit.MILLISECOND)

    private val samples = mutableListOf<Long>()

    @Synchronized
    fun accumulateSamples(samples: List<Long>) {
        if (!meta.disabled) this.samples.addAll(samples)
    }

    @Synchronized
    fun testGetValue(): List<Long>? = samples.toList().ifEmpty { null }
}
