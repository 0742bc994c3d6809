/*
 * Holds one tabs event metric for Glean, built lazily on first access, disabled, kept for the
 * events ping only, and carrying no extra keys.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

object Tabs {
    /**
     * Glean reports it as tabs.setting_opened.
     */
    val settingOpened: EventMetricType<NoExtras> by lazy {
        EventMetricType(
            CommonMetricData(
                disabled = true,
                category = "tabs",
                lifetime = Lifetime.PING,
                name = "setting_opened",
                sendInPings = listOf("events")
            ),
            allowedExtraKeys = listOf()
        )
    }
}
