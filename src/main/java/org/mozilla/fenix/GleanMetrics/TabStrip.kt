/*
 * Declares three tab_strip event metrics for Glean, each built lazily on first access and then
 * kept by the singleton. They share one setup: disabled, PING lifetime, sent only in the events
 * ping, and no extra keys, so a record call carries no data beyond the event itself.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

object TabStrip {
    /**
     * Record a close tab event.
     */
    val closeTab: EventMetricType<NoExtras> by lazy {
        // Reported under tab_strip.close_tab; changing category or name here moves the event to a
        // new identifier.
        EventMetricType(
            CommonMetricData(
                disabled = true,
                category = "tab_strip",
                lifetime = Lifetime.PING,
                name = "close_tab",
                sendInPings = listOf("events")
            ),
            allowedExtraKeys = listOf()
        )
    }

    /**
     * Event on tapping the new tab button.
     */
    val newTabTapped: EventMetricType<NoExtras> by lazy {
        EventMetricType(
            CommonMetricData(
                disabled = true,
                category = "tab_strip",
                lifetime = Lifetime.PING,
                name = "new_tab_tapped",
                sendInPings = listOf("events")
            ),
            allowedExtraKeys = listOf()
        )
    }

    /**
     * Event when a user selects a tab from the tab strip.
     */
    val selectTab: EventMetricType<NoExtras> by lazy {
        // Sent only in the events ping; Lifetime.PING clears it once that ping is submitted.
        EventMetricType(
            CommonMetricData(
                disabled = true,
                category = "tab_strip",
                lifetime = Lifetime.PING,
                name = "select_tab",
                sendInPings = listOf("events")
            ),
            allowedExtraKeys = listOf()
        )
    }
}
