/*
 * Builds, on each call, a new disabled event metric named share_feedback_opened in the
 * firefox_labs category, with no extra keys, sent in the events ping and kept until that ping.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

class FirefoxLabsLambda5 : () -> EventMetricType<NoExtras> {
    override fun invoke() = EventMetricType<NoExtras>(
        CommonMetricData(
            category = "firefox_labs",
            name = "share_feedback_opened",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = true
        ),
        emptyList()
    )
}
