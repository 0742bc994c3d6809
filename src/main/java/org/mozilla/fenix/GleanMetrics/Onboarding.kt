package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras

/**
 * Both events are disabled, with ping lifetime, in the "events" ping. Started and completed are
 * separate metrics, and nothing here pairs one with the other.
 */
object Onboarding {
    val completionStateMigrationCompleted by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "onboarding",
                name = "completion_state_migration_completed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf()
        )
    }
    val completionStateMigrationStarted by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "onboarding",
                name = "completion_state_migration_started",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf()
        )
    }
}
