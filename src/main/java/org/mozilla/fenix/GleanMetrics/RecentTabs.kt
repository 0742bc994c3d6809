package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Metrics from the Recent Tabs feature
 */
object RecentTabs {
    /**
     * Records the event that a recently viewed tab was opened.
     */
    val recentTabOpened by lazy {
        // Sent in both the events and metrics pings and cleared after each send.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recent_tabs",
                name = "recent_tab_opened",
                sendInPings = listOf("events", "metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            emptyList()
        )
    }

    /**
     * Records the event that the Recent Tabs section was visible on the Home Screen.
     */
    val sectionVisible by lazy {
        // Recorded whenever the section becomes visible, so repeat views produce repeat events in
        // the same ping.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recent_tabs",
                name = "section_visible",
                sendInPings = listOf("events", "metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            emptyList()
        )
    }
}
