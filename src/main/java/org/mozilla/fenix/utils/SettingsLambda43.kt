/*
 * Acts as a zero-argument function keyed by classId: id 0 yields the fixed string "bookmark", and
 * any other id creates an onboarding event metric with three extra keys.
 */
package org.mozilla.fenix.utils

class SettingsLambda43(
    val classId: Byte
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? =
        when (classId) {
            // No flag or state is read here, because the string is a constant.
            0.toByte() -> "bookmark"
            else ->
        mozilla.telemetry.glean.private.EventMetricType<org.mozilla.fenix.GleanMetrics.Onboarding.CompletionStateMigrationStartedExtra>(mozilla.telemetry.glean.internal.CommonMetricData(category = "onboarding", name = "completion_state_migration_started", sendInPings = listOf("events"), lifetime = mozilla.telemetry.glean.internal.Lifetime.PING, disabled = true), listOf("last_completed_stage", "migration_reason", "progress_predates_cutoff"))
        }
}
