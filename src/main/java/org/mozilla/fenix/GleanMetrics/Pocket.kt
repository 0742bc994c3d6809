package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Metrics for the Pocket feature
 */
object Pocket {
    /**
     * Records the event that the Pocket hits were shown.
     */
    val homeRecsShown by lazy {
        // Built on first access. The empty list declares no extra keys, matching NoExtras. Each
        // record goes to both the events and metrics pings and is cleared once that ping is sent.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "pocket",
                name = "home_recs_shown",
                sendInPings = listOf("events", "metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            emptyList()
        )
    }

    /**
     * Records the event that the Pocket Spoc (sponsored) hits were clicked.
     */
    val homeRecsSpocClicked by lazy {
        // Same shape as homeRecsShown, so both pings receive each click.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "pocket",
                name = "home_recs_spoc_clicked",
                sendInPings = listOf("events", "metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            emptyList()
        )
    }

    /**
     * Records the event that the Pocket non-Spoc (non-sponsored) hits were clicked.
     */
    val homeRecsStoryClicked by lazy {
        // Same shape as homeRecsSpocClicked, so sponsored and non-sponsored clicks can be compared
        // per ping.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "pocket",
                name = "home_recs_story_clicked",
                sendInPings = listOf("events", "metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            emptyList()
        )
    }

    data class HomeRecsShownExtra(val source: String) : EventExtras {
        override fun toExtraRecord(): Map<String, String> = mapOf("source" to source)
    }
}
