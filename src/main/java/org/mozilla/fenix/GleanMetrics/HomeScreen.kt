package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.CounterMetricType
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtraKeys

object HomeScreen {
    /**
     * Recorded when the user opens the home screen View.
     *
     * Generated from the `home_screen#home_screen_displayed` metric.
     */
    val homeScreenDisplayed by lazy {
        // This event goes to the "events" ping, while the counters below go to the "metrics" ping.
        // A single display may need to update both.
        EventMetricType<NoExtraKeys>(
            CommonMetricData(
                category = "home_screen",
                name = "home_screen_displayed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * Number of times a user saw the home screen view.
     *
     * Generated from the `home_screen#home_screen_view_count` metric.
     *
     * Records the number of times the user saw the home screen view.
     */
    val homeScreenViewCount by lazy {
        // Counter in the "metrics" ping with ping lifetime. It resets after each metrics ping, so
        // a value of 5 means five views since the last ping was sent.
        CounterMetricType(
            CommonMetricData(
                category = "home_screen",
                name = "home_screen_view_count",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * Number of times a user saw the standard home page within the organic experimentation bucket.
     *
     * Generated from the `home_screen#standard_homepage_view_count` metric.
     *
     * Records the number of times the user saw the standard home page.
     */
    val standardHomepageViewCount by lazy {
        // Follows the same counter and reset rules, but is counted separately from
        // homeScreenViewCount, so the two values can differ.
        CounterMetricType(
            CommonMetricData(
                category = "home_screen",
                name = "standard_homepage_view_count",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
}
