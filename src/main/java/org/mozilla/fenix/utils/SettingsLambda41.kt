/*
 * Supplies a value on demand, chosen by classId: id 0 returns the Nimbus searchConfigV3 enabled
 * flag, and every other id builds a new onboarding event metric with two extra keys.
 */
package org.mozilla.fenix.utils

/**
 * Only id 0 reads a flag.
 */
class SettingsLambda41(
    val classId: Byte
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? =
        when (classId) {
            // The flag comes from FxNimbus.features.searchConfigV3.value() on each invoke and is
            // not stored in this object.
            0.toByte() -> org.mozilla.fenix.nimbus.FxNimbus.features.searchConfigV3.value().enabled
            else ->
        mozilla.telemetry.glean.private.EventMetricType<org.mozilla.fenix.GleanMetrics.Onboarding.PrivacyPreferencesModalUsageDataLearnMoreExtra>(mozilla.telemetry.glean.internal.CommonMetricData(category = "onboarding", name = "privacy_preferences_modal_usage_data_learn_more", sendInPings = listOf("events", "onboarding"), lifetime = mozilla.telemetry.glean.internal.Lifetime.PING, disabled = true), listOf("install_source", "onboarding_reason"))
        }
}
