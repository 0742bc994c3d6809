/*
 * Declares two onboarding events, for the start and the end of a completion-state migration, plus
 * two extras classes. Each extras class turns its typed fields into the string map Glean attaches
 * to an event. Both events go in the events ping, carry no extras of their own and are marked
 * disabled.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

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

    data class PrivacyPreferencesModalUsageDataLearnMoreExtra(
        val installSource: String,
        val onboardingReason: String,
    ) : EventExtras {
        /**
         * Maps each field to its snake_case key and passes both values through unchanged.
         */
        override fun toExtraRecord(): Map<String, String> =
            mapOf("install_source" to installSource, "onboarding_reason" to onboardingReason)
    }

    data class CompletionStateMigrationStartedExtra(
        val lastCompletedStage: String,
        val migrationReason: String,
        val progressPredatesCutoff: Boolean,
    ) : EventExtras {
        /**
         * Extras values are strings, so the Boolean goes through toString: for example,
         * progressPredatesCutoff = true yields "progress_predates_cutoff" to "true".
         */
        override fun toExtraRecord(): Map<String, String> = mapOf(
            "last_completed_stage" to lastCompletedStage,
            "migration_reason" to migrationReason,
            "progress_predates_cutoff" to progressPredatesCutoff.toString(),
        )
    }
}
