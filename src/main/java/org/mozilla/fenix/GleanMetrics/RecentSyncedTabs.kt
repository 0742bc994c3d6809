package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.LabeledMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.TimeUnit
import mozilla.telemetry.glean.private.CounterMetricType
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.LabeledMetricType
import mozilla.telemetry.glean.private.NoExtras
import mozilla.telemetry.glean.private.TimingDistributionMetricType

/**
 * Metrics for the Recent Synced Tabs feature
 */
object RecentSyncedTabs {
    /**
     * Counts the recent synced tabs the user has opened.
     */
    val recentSyncedTabOpened by lazy {
        // A labeled counter: each label gets its own counter built from
        // recentSyncedTabOpenedLabel. Null labels means the label set is not fixed in advance.
        LabeledMetricType(
            LabeledMetricData.Common(
                CommonMetricData(
                    category = "recent_synced_tabs",
                    name = "recent_synced_tab_opened",
                    sendInPings = listOf("metrics"),
                    lifetime = Lifetime.PING,
                    disabled = false
                )
            ),
            recentSyncedTabOpenedLabel,
            null
        )
    }
    /**
     * Declared after the lazy property above. This is fine because the lazy block runs only on
     * first access, after this field is set. Category and name must stay identical to the labeled
     * metric.
     */
    private val recentSyncedTabOpenedLabel = CounterMetricType(
        CommonMetricData(
            category = "recent_synced_tabs",
            name = "recent_synced_tab_opened",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false
        )
    )

    /**
     * Counts a recent synced tab is displayed in the UI as a part of the recently open tabs.
     */
    val recentSyncedTabShown by lazy {
        // Same pattern as recentSyncedTabOpened, with a per-label counter taken from
        // recentSyncedTabShownLabel.
        LabeledMetricType(
            LabeledMetricData.Common(
                CommonMetricData(
                    category = "recent_synced_tabs",
                    name = "recent_synced_tab_shown",
                    sendInPings = listOf("metrics"),
                    lifetime = Lifetime.PING,
                    disabled = false
                )
            ),
            recentSyncedTabShownLabel,
            null
        )
    }
    /**
     * Must keep the same category and name as recentSyncedTabShown.
     */
    val recentSyncedTabShownLabel = CounterMetricType(
        CommonMetricData(
            category = "recent_synced_tabs",
            name = "recent_synced_tab_shown",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false
        )
    )

    /**
     * The time it takes to load and display the recent synced tabs.
     */
    val recentSyncedTabTimeToLoad by lazy {
        // Samples are recorded in milliseconds and cleared after each metrics ping.
        TimingDistributionMetricType(
            CommonMetricData(
                category = "recent_synced_tabs",
                name = "recent_synced_tab_time_to_load",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            TimeUnit.MILLISECOND
        )
    }

    /**
     * Records the event in which a user clicks the button to see all synced tabs.
     */
    val showAllSyncedTabsClicked by lazy {
        // Sent only in the events ping.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recent_synced_tabs",
                name = "show_all_synced_tabs_clicked",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            emptyList()
        )
    }

    /**
     * Records the event in which the most recent synced tab is stale.
     */
    val latestSyncedTabIsStale by lazy {
        // Sent only in the events ping. No extras, so staleness details are not recorded.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recent_synced_tabs",
                name = "latest_synced_tab_is_stale",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            emptyList()
        )
    }
}
