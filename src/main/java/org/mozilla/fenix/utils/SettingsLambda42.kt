/*
 * Returns a value chosen by classId: id 0 reads the Nimbus homepageAsNewTab flag, id 1 gives null,
 * id 2 gives Unit, and any other id builds a disabled onboarding event metric.
 */
package org.mozilla.fenix.utils

class SettingsLambda42(
    val classId: Byte
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? =
        when (classId) {
            0.toByte() -> org.mozilla.fenix.nimbus.FxNimbus.features.homepageAsNewTab.value().enabled
            // Ids 1 and 2 both do no work, but callers get null for 1 and Unit for 2.
            1.toByte() -> null
            2.toByte() -> Unit
            else ->
        mozilla.telemetry.glean.private.EventMetricType<mozilla.telemetry.glean.private.NoExtras>(mozilla.telemetry.glean.internal.CommonMetricData(category = "onboarding", name = "completion_state_migration_completed", sendInPings = listOf("events"), lifetime = mozilla.telemetry.glean.internal.Lifetime.PING, disabled = true), emptyList())
        }
}
