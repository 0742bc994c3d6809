/*
 * Holds three memory distribution metrics and one timing distribution metric. Each is built lazily
 * on first read with no constructor arguments and reused afterwards, and no category, name or ping
 * is given here.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.private.MemoryDistributionMetricType
import mozilla.telemetry.glean.private.TimingDistributionMetricType

object StorageStats {
    val dataDirBytes: MemoryDistributionMetricType by lazy {
        MemoryDistributionMetricType()
    }
    val cacheBytes: MemoryDistributionMetricType by lazy {
        MemoryDistributionMetricType()
    }
    val appBytes: MemoryDistributionMetricType by lazy {
        MemoryDistributionMetricType()
    }
    val queryStatsDuration: TimingDistributionMetricType by lazy {
        TimingDistributionMetricType()
    }
}
