/*
 * Declares sync_account event metrics for Glean as properties of a singleton object. Each property
 * is a lazy delegate, so its EventMetricType is built on first access and then reused. Kotlin's
 * default lazy is synchronized, so concurrent first reads still get one instance. All five metrics
 * share the same settings apart from their name: disabled, ping lifetime, the events ping as the
 * only destination, and no extra keys. Callers record through the property, and there is no call
 * order to keep.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

object SyncAccount {
    /**
     * Glean joins category and name into the identifier, here sync_account.manage_account;
     * NoExtras together with the empty allowedExtraKeys list means no extra fields go with the
     * event.
     */
    val manageAccount: EventMetricType<NoExtras> by lazy {
        EventMetricType(
            CommonMetricData(
                disabled = true,
                category = "sync_account",
                lifetime = Lifetime.PING,
                name = "manage_account",
                sendInPings = listOf("events")
            ),
            allowedExtraKeys = listOf()
        )
    }

    val opened: EventMetricType<NoExtras> by lazy {
        EventMetricType(
            CommonMetricData(
                disabled = true,
                category = "sync_account",
                lifetime = Lifetime.PING,
                name = "opened",
                sendInPings = listOf("events")
            ),
            allowedExtraKeys = listOf()
        )
    }

    val sendTab: EventMetricType<NoExtras> by lazy {
        EventMetricType(
            CommonMetricData(
                disabled = true,
                category = "sync_account",
                lifetime = Lifetime.PING,
                name = "send_tab",
                sendInPings = listOf("events")
            ),
            allowedExtraKeys = listOf()
        )
    }

    val signInToSendTab: EventMetricType<NoExtras> by lazy {
        EventMetricType(
            CommonMetricData(
                disabled = true,
                category = "sync_account",
                lifetime = Lifetime.PING,
                name = "sign_in_to_send_tab",
                sendInPings = listOf("events")
            ),
            allowedExtraKeys = listOf()
        )
    }

    val syncNow: EventMetricType<NoExtras> by lazy {
        EventMetricType(
            CommonMetricData(
                disabled = true,
                category = "sync_account",
                lifetime = Lifetime.PING,
                name = "sync_now",
                sendInPings = listOf("events")
            ),
            allowedExtraKeys = listOf()
        )
    }
}
