// Stand-in for the telemetry SDK's custom distribution: collects samples, those out of range in the edge values.
package mozilla.telemetry.glean.private

import mozilla.telemetry.glean.internal.CommonMetricData

class CustomDistributionMetricType(
    val meta: CommonMetricData,
    val rangeMin: Long,
    val rangeMax: Long,
    val bucketCount: Int,
    val histogramType: HistogramType,
) {
    private val samples = mutableListOf<Long>()

    @Synchronized
    fun accumulateSamples(samples: List<Long>) {
        if (!meta.disabled) samples.mapTo(this.samples) { it.coerceIn(rangeMin, rangeMax) }
    }

    @Synchronized
    fun testGetValue(): List<Long>? = samples.toList().ifEmpty { null }
}
