package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Metrics recorded about Recent Searches
 */
object RecentSearches {
    /**
     * Records the event that a group of recent searches was deleted.
     */
    val groupDeleted by lazy {
        // No extras, so a record carries no detail about the deleted group. It goes to both the
        // events and metrics pings.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recent_searches",
                name = "group_deleted",
                sendInPings = listOf("events", "metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            emptyList()
        )
    }
}
