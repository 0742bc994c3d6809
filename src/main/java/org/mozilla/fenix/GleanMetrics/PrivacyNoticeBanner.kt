package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.TimeUnit
import mozilla.telemetry.glean.private.DatetimeMetricType
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Metrics from the privacy notice banner on the home screen
 */
object PrivacyNoticeBanner {
    /**
     * Records the event of a "close" button being clicked on the home screen privacy notice banner
     */
    val closeClicked by lazy {
        // Like the other banner events, each click goes to both the events and metrics pings.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "privacy_notice_banner",
                name = "close_clicked",
                sendInPings = listOf("events", "metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            emptyList()
        )
    }

    /**
     * Records the event of the privacy notice banner being displayed.
     */
    val displayed by lazy {
        // Recorded each time the banner appears. The first display date is held separately in
        // displayedDate.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "privacy_notice_banner",
                name = "displayed",
                sendInPings = listOf("events", "metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            emptyList()
        )
    }

    /**
     * The date the privacy notice banner was displayed to the user.
     */
    val displayedDate by lazy {
        // Application lifetime keeps the value across metrics ping submissions until the process
        // ends. Unlike the events above, it is not cleared per ping. Stored to millisecond
        // precision.
        DatetimeMetricType(
            CommonMetricData(
                category = "privacy_notice_banner",
                name = "displayed_date",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            ),
            TimeUnit.MILLISECOND
        )
    }

    /**
     * Records the event of a "learn more" link being clicked on the home screen privacy notice
     * banner.
     */
    val learnMoreLinkClicked by lazy {
        // Same shape as closeClicked.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "privacy_notice_banner",
                name = "learn_more_link_clicked",
                sendInPings = listOf("events", "metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            emptyList()
        )
    }

    /**
     * Records the event of  "Privacy Notice" link being clicked on the home screen privacy notice
     * banner.
     */
    val privacyNoticeLinkClicked by lazy {
        // Same shape as closeClicked.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "privacy_notice_banner",
                name = "privacy_notice_link_clicked",
                sendInPings = listOf("events", "metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            emptyList()
        )
    }
}
