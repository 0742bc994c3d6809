package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Reader View metrics
 */
object ReaderMode {
    /** Records when Reader Mode is closed. */
    val closed by lazy {
        // Sent in both the events and metrics pings and cleared after each send.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "reader_mode",
                name = "closed",
                sendInPings = listOf("events", "metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            emptyList()
        )
    }

    /** Records when a value is changed in the Reader Mode appearance view. */
    val appearance by lazy {
        // The single allowed key is "action"; it must match AppearanceExtra.toExtraRecord.
        EventMetricType<AppearanceExtra>(
            CommonMetricData(
                category = "reader_mode",
                name = "appearance",
                sendInPings = listOf("events", "metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf("action")
        )
    }

    /**
     * Extra telemetry values for "appearance".
     * @property action Value changed.
     */
    data class AppearanceExtra(val action: String) : EventExtras {
        /**
         * The value is passed through unchanged.
         */
        override fun toExtraRecord(): Map<String, String> = mapOf("action" to action)
    }

    /** Records when Reader Mode is opened */
    val opened by lazy {
        // Pairs with closed; both share the same pings, so opens and closes line up per ping.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "reader_mode",
                name = "opened",
                sendInPings = listOf("events", "metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            emptyList()
        )
    }
}
