/*
 * Defines one event for the native share sheet being shown. It is sent in the events ping and
 * carries no extras.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Events capturing the native Share Sheet
 */
object NativeShareSheet {
    /**
     * Marked disabled, so Glean ignores calls that record this event.
     */
    val shown by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "native_share_sheet",
                name = "shown",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf()
        )
    }
}
