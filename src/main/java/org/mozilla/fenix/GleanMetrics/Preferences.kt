/*
 * Holds a single Glean boolean metric for a settings flag, created lazily the first time the
 * property is read.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.BooleanMetricType

/**
 * Metrics for any of the remaining settings.
 */
object Preferences {
    /**
     * Whether Mozilla studies are allowed.
     */
    val studiesPreferenceEnabled by lazy {
        // With PING lifetime, the stored value is cleared once the metrics ping is sent.
        BooleanMetricType(
            CommonMetricData(
                category = "preferences",
                name = "studies_preference_enabled",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
}
