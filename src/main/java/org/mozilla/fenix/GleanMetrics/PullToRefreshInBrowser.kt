/*
 * Declares two lazily built Glean metrics for the in-browser pull-to-refresh gesture: a boolean
 * state sent in the metrics ping, and a no-extras event sent in the events ping.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.BooleanMetricType
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Pull to refresh metrics
 */
object PullToRefreshInBrowser {
    /** Records whether pull to refresh is enabled. */
    val enabled by lazy {
        // Keeps one boolean per ping, so a later set overwrites the earlier value until the
        // metrics ping is sent.
        BooleanMetricType(
            CommonMetricData(
                category = "pull_to_refresh_in_browser",
                name = "enabled",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /** Records the execution pull to refresh gesture. */
    val executed by lazy {
        // Built with an empty extras-key list, so each recorded event carries no extra values.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "pull_to_refresh_in_browser",
                name = "executed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            emptyList()
        )
    }
}
