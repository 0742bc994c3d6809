/*
 * Builds, on each call, a new disabled event metric named print_tapped in the events category,
 * with no extra keys, sent in the events ping and kept until that ping.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

class EventsLambda5 : () -> EventMetricType<NoExtras> {
    override fun invoke() = EventMetricType<NoExtras>(
        CommonMetricData(
            category = "events",
            name = "print_tapped",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = true
        ),
        emptyList()
    )
}
