/*
 * Holds six sync_auth event metrics for Glean, each a lazily built EventMetricType created on
 * first access and kept by the object for the life of the process. Every metric here is marked
 * disabled, uses PING lifetime so recorded data belongs to the next events ping, and accepts no
 * extras. The properties share no state beyond the common category string.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

object SyncAuth {
    /**
     * With disabled = true, Glean does not record calls on this metric, so nothing is queued for
     * the events ping.
     */
    val closed: EventMetricType<NoExtras> by lazy {
        EventMetricType(
            CommonMetricData(
                disabled = true,
                category = "sync_auth",
                lifetime = Lifetime.PING,
                name = "closed",
                sendInPings = listOf("events")
            ),
            allowedExtraKeys = listOf()
        )
    }

    val opened: EventMetricType<NoExtras> by lazy {
        EventMetricType(
            CommonMetricData(
                disabled = true,
                category = "sync_auth",
                lifetime = Lifetime.PING,
                name = "opened",
                sendInPings = listOf("events")
            ),
            allowedExtraKeys = listOf()
        )
    }

    /**
     * The identifier resolves to sync_auth.pairing_link_opened; changing the name here changes
     * what the events ping carries.
     */
    val pairingLinkOpened: EventMetricType<NoExtras> by lazy {
        EventMetricType(
            CommonMetricData(
                disabled = true,
                category = "sync_auth",
                lifetime = Lifetime.PING,
                name = "pairing_link_opened",
                sendInPings = listOf("events")
            ),
            allowedExtraKeys = listOf()
        )
    }

    val scanPairing: EventMetricType<NoExtras> by lazy {
        EventMetricType(
            CommonMetricData(
                disabled = true,
                category = "sync_auth",
                lifetime = Lifetime.PING,
                name = "scan_pairing",
                sendInPings = listOf("events")
            ),
            allowedExtraKeys = listOf()
        )
    }

    val useEmail: EventMetricType<NoExtras> by lazy {
        EventMetricType(
            CommonMetricData(
                disabled = true,
                category = "sync_auth",
                lifetime = Lifetime.PING,
                name = "use_email",
                sendInPings = listOf("events")
            ),
            allowedExtraKeys = listOf()
        )
    }

    /**
     * allowedExtraKeys is empty to match NoExtras, so this event carries only its identifier and
     * timestamp.
     */
    val useEmailProblem: EventMetricType<NoExtras> by lazy {
        EventMetricType(
            CommonMetricData(
                disabled = true,
                category = "sync_auth",
                lifetime = Lifetime.PING,
                name = "use_email_problem",
                sendInPings = listOf("events")
            ),
            allowedExtraKeys = listOf()
        )
    }
}
