/*
 * Declares four Glean event metrics in category "settings". Each takes no extras, is lazily built
 * on first read and then reused, is sent in the "events" ping with ping lifetime, and is created
 * with disabled set to true.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

object Settings {
    /**
     * The category and name together form the reported identifier, here "settings" and "autofill".
     * The Kotlin property name plays no part in it.
     */
    val autofill: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "settings",
                name = "autofill",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            emptyList()
        )
    }
    val firefoxLabs: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "settings",
                name = "firefox_labs",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            emptyList()
        )
    }
    /**
     * The empty extra-key list matches NoExtras, so this event is recorded with no parameters.
     */
    val passwords: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "settings",
                name = "passwords",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            emptyList()
        )
    }
    /**
     * Only the snake_case string "sign_into_sync" reaches Glean, so renaming the camelCase
     * property does not alter the collected data.
     */
    val signIntoSync: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "settings",
                name = "sign_into_sync",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            emptyList()
        )
    }
}
