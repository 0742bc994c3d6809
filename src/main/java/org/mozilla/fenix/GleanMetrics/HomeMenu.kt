package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtraKeys

object HomeMenu {
    /**
     * Recorded when the user clicks on the settings item in the home menu.
     *
     * Generated from the `home_menu#settings_item_clicked` metric.
     */
    val settingsItemClicked by lazy {
        // Disabled, so settings-item clicks are dropped. It takes no extra keys.
        EventMetricType<NoExtraKeys>(
            CommonMetricData(
                category = "home_menu",
                name = "settings_item_clicked",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            )
        )
    }
}
