/*
 * Declares two Glean event metrics for media state, picture-in-picture and fullscreen. Each is
 * built on first access, sent in the events ping and carries no extras, and both are marked
 * disabled.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

object MediaState {
    /**
     * Lazy delegation builds the metric once, on first read, and hands back that same instance on
     * later reads.
     */
    val pictureInPicture by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "media_state",
                name = "picture_in_picture",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf()
        )
    }

    val fullscreen by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "media_state",
                name = "fullscreen",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf()
        )
    }


}
