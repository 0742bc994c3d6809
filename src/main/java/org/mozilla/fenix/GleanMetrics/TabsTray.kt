package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.LabeledMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.CounterMetricType
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.LabeledMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Events related to the tabs tray.
 */
object TabsTray {
    /**
     * Indicates that the auto close dialog was dismissed.
     */
    val autoCloseDimissed by lazy {
        // Built on first access through lazy, so metrics never used in a session are never
        // created. Glean reports the category and name, "tabs_tray.auto_close_dimissed", not the
        // property name. Changing either string makes it a different metric, while renaming the
        // Kotlin property changes nothing that is sent.
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = false,
                category = "tabs_tray",
                lifetime = Lifetime.PING,
                name = "auto_close_dimissed",
                sendInPings = listOf("events"),
            ),
            emptyList(),
        )
    }

    /**
     * Indicates that the user selected the auto close toggle.
     */
    val autoCloseTurnOnClicked by lazy {
        // NoExtras together with an empty key list means this event carries only its name and
        // timestamp, and no extra values can be attached.
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = false,
                category = "tabs_tray",
                lifetime = Lifetime.PING,
                name = "auto_close_turn_on_clicked",
                sendInPings = listOf("events"),
            ),
            emptyList(),
        )
    }

    /**
     * Unlike the other metrics, this one is built with run rather than lazy, so it is created as
     * soon as TabsTray is first touched. It shares the name "access_point" with the labeled metric
     * below because it is the counter template that each label is recorded into, not a separate
     * metric.
     */
    val accessPointLabel = run {
        CounterMetricType(
            CommonMetricData(
                disabled = false,
                category = "tabs_tray",
                lifetime = Lifetime.PING,
                name = "access_point",
                sendInPings = listOf("metrics"),
            )
        )
    }

    /**
     * Indicates that the user has opened the tabs tray from supplied label access point.
     */
    val accessPoint by lazy {
        // A labeled counter keeps one count per label under the single "access_point" name.
        // Passing null for the label list means labels are not fixed here, so the caller's
        // access-point string becomes the label. Each label counts on its own: two openings from
        // one access point and one from another report 2 and 1.
        LabeledMetricType<CounterMetricType>(
            LabeledMetricData.Common(
                CommonMetricData(
                    disabled = false,
                    category = "tabs_tray",
                    lifetime = Lifetime.PING,
                    name = "access_point",
                    sendInPings = listOf("metrics"),
                )
            ),
            accessPointLabel,
            null,
        )
    }

    /**
     * Indicates that the user has closed all inactive tabs.
     */
    val closeAllInactiveTabs by lazy {
        // One event for the whole "close all" action, whatever the number of inactive tabs it
        // removes.
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = false,
                category = "tabs_tray",
                lifetime = Lifetime.PING,
                name = "close_all_inactive_tabs",
                sendInPings = listOf("events"),
            ),
            emptyList(),
        )
    }

    /**
     * Indicates that the user has closed an inactive tab from within the inactive tabs group.
     */
    val closeInactiveTab by lazy {
        // Counters go to the "metrics" ping rather than "events". With PING lifetime the count
        // clears once that ping is sent, so each ping holds only the closes since the last one.
        // Three closes between pings report 3, and the count then starts again from 0.
        CounterMetricType(
            CommonMetricData(
                disabled = false,
                category = "tabs_tray",
                lifetime = Lifetime.PING,
                name = "close_inactive_tab",
                sendInPings = listOf("metrics"),
            )
        )
    }

    /**
     * Indicates that the user close the selected tabs from the multi-select tab mode.
     */
    val closeSelectedTabs by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = false,
                category = "tabs_tray",
                lifetime = Lifetime.PING,
                name = "close_selected_tabs",
                sendInPings = listOf("events"),
            ),
            emptyList(),
        )
    }

    /**
     * Indicates that the user has closed a tab group from the tray.
     */
    val closed by lazy {
        // Counts the closing of a tab group, not of a single tab; closedExistingTab covers single
        // tabs.
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = false,
                category = "tabs_tray",
                lifetime = Lifetime.PING,
                name = "closed",
                sendInPings = listOf("events"),
            ),
            emptyList(),
        )
    }

    /**
     * Indicates that the user has closed a tab from the tabs tray.
     */
    val closedExistingTab by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = false,
                category = "tabs_tray",
                lifetime = Lifetime.PING,
                name = "closed_existing_tab",
                sendInPings = listOf("events"),
            ),
            emptyList(),
        )
    }

    /**
     * Indicates that the inactive tabs CFR was dismissed.
     */
    val inactiveTabsCfrDismissed by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = false,
                category = "tabs_tray",
                lifetime = Lifetime.PING,
                name = "inactive_tabs_cfr_dismissed",
                sendInPings = listOf("events"),
            ),
            emptyList(),
        )
    }

    /**
     * Indicates that the user has tapped on the setting CTA within the inactive tabs CFR.
     */
    val inactiveTabsCfrSettings by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = false,
                category = "tabs_tray",
                lifetime = Lifetime.PING,
                name = "inactive_tabs_cfr_settings",
                sendInPings = listOf("events"),
            ),
            emptyList(),
        )
    }

    /**
     * Indicates that the inactive tabs CFR was visible.
     */
    val inactiveTabsCfrVisible by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = false,
                category = "tabs_tray",
                lifetime = Lifetime.PING,
                name = "inactive_tabs_cfr_visible",
                sendInPings = listOf("events"),
            ),
            emptyList(),
        )
    }

    /**
     * Indicates that the user has collapsed the inactive tabs group.
     */
    val inactiveTabsCollapsed by lazy {
        // Declared with disabled = true, so calls to record this event are accepted but nothing is
        // stored or sent. Code that records it needs no guard, and setting this to false is enough
        // to start collecting.
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = true,
                category = "tabs_tray",
                lifetime = Lifetime.PING,
                name = "inactive_tabs_collapsed",
                sendInPings = listOf("events"),
            ),
            emptyList(),
        )
    }

    /**
     * Indicates that the user has expanded the inactive tabs group.
     */
    val inactiveTabsExpanded by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = false,
                category = "tabs_tray",
                lifetime = Lifetime.PING,
                name = "inactive_tabs_expanded",
                sendInPings = listOf("events"),
            ),
            emptyList(),
        )
    }

    /**
     * Indicates that the user has created a new private tab from the tabs tray.
     */
    val newPrivateTabTapped by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = false,
                category = "tabs_tray",
                lifetime = Lifetime.PING,
                name = "new_private_tab_tapped",
                sendInPings = listOf("events"),
            ),
            emptyList(),
        )
    }

    /**
     * Indicates that the user has created a new regular tab from the tabs tray.
     */
    val newTabTapped by lazy {
        // Disabled, like inactiveTabsCollapsed, so recording a new-tab tap here has no effect on
        // any ping.
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = true,
                category = "tabs_tray",
                lifetime = Lifetime.PING,
                name = "new_tab_tapped",
                sendInPings = listOf("events"),
            ),
            emptyList(),
        )
    }

    /**
     * Indicates that the user has selected the normal toggle.
     */
    val normalModeTapped by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = true,
                category = "tabs_tray",
                lifetime = Lifetime.PING,
                name = "normal_mode_tapped",
                sendInPings = listOf("events"),
            ),
            emptyList(),
        )
    }

    /**
     * Indicates that the user has opened an inactive tab from within the inactive tabs group.
     */
    val openInactiveTab by lazy {
        // A counter in the "metrics" ping, the opening counterpart of closeInactiveTab. Comparing
        // the two per ping gives how many inactive tabs were reopened versus closed in that
        // interval.
        CounterMetricType(
            CommonMetricData(
                disabled = false,
                category = "tabs_tray",
                lifetime = Lifetime.PING,
                name = "open_inactive_tab",
                sendInPings = listOf("metrics"),
            )
        )
    }

    /**
     * Indicates that the user has opened a tab group from the tray.
     */
    val opened by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = false,
                category = "tabs_tray",
                lifetime = Lifetime.PING,
                name = "opened",
                sendInPings = listOf("events"),
            ),
            emptyList(),
        )
    }

    /**
     * Indicates that the user has switched to an existing tab from within a tab group.
     */
    val openedExistingTab by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = false,
                category = "tabs_tray",
                lifetime = Lifetime.PING,
                name = "opened_existing_tab",
                sendInPings = listOf("events"),
            ),
            emptyList(),
        )
    }

    /**
     * Indicates that the user has selected the private toggle.
     */
    val privateModeTapped by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = false,
                category = "tabs_tray",
                lifetime = Lifetime.PING,
                name = "private_mode_tapped",
                sendInPings = listOf("events"),
            ),
            emptyList(),
        )
    }

    /**
     * Indicates that the user has saved a tab to a collection from the tabs tray.
     */
    val saveToCollection by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = true,
                category = "tabs_tray",
                lifetime = Lifetime.PING,
                name = "save_to_collection",
                sendInPings = listOf("events"),
            ),
            emptyList(),
        )
    }

    /**
     * Indicates that the user saved selected tabs to a collection from the multi-select tab mode.
     */
    val selectedTabsToCollection by lazy {
        // The list gives the one extra key, "tab_count", that this event may carry. It must match
        // the keys built by SelectedTabsToCollectionExtra, or the value will not be kept with the
        // event. The metric is disabled, so nothing is recorded for now either way.
        EventMetricType<SelectedTabsToCollectionExtra>(
            CommonMetricData(
                disabled = true,
                category = "tabs_tray",
                lifetime = Lifetime.PING,
                name = "selected_tabs_to_collection",
                sendInPings = listOf("events"),
            ),
            listOf(
                "tab_count",
            ),
        )
    }

    /**
     * Indicates that the user shared selected tabs from the multi-select tab mode
     */
    val shareSelectedTabs by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = false,
                category = "tabs_tray",
                lifetime = Lifetime.PING,
                name = "share_selected_tabs",
                sendInPings = listOf("events"),
            ),
            emptyList(),
        )
    }

    /**
     * Indicates that the user has shared a tab group from the tray.
     */
    val shareTabGroup by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = false,
                category = "tabs_tray",
                lifetime = Lifetime.PING,
                name = "share_tab_group",
                sendInPings = listOf("events"),
            ),
            emptyList(),
        )
    }

    /**
     * Indicates that the user has selected the sync toggle.
     */
    val syncedModeTapped by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = true,
                category = "tabs_tray",
                lifetime = Lifetime.PING,
                name = "synced_mode_tapped",
                sendInPings = listOf("events"),
            ),
            emptyList(),
        )
    }

    /**
     * Indicates that the user has added a tab to a tab group.
     */
    val tabAddedToGroup by lazy {
        // Same extra key as selectedTabsToCollection but a separate event, and also disabled.
        EventMetricType<TabAddedToGroupExtra>(
            CommonMetricData(
                disabled = true,
                category = "tabs_tray",
                lifetime = Lifetime.PING,
                name = "tab_added_to_group",
                sendInPings = listOf("events"),
            ),
            listOf(
                "tab_count",
            ),
        )
    }

    /**
     * Indicates that the user has selected a color for a tab group.
     *
     * @property color Color of the tab group.
     */
    val tabGroupColorAssigned by lazy {
        // The first color choice for a group, carrying one "color" extra. It is disabled, while
        // its counterpart tabGroupColorChanged is enabled, so only later color changes are
        // reported.
        EventMetricType<TabGroupColorAssignedExtra>(
            CommonMetricData(
                disabled = true,
                category = "tabs_tray",
                lifetime = Lifetime.PING,
                name = "tab_group_color_assigned",
                sendInPings = listOf("events"),
            ),
            listOf(
                "color",
            ),
        )
    }

    /**
     * Indicates that the user has changed the color of a tab group from the action menu.
     *
     * @property color Color of the tab group.
     */
    val tabGroupColorChanged by lazy {
        // Enabled, unlike tabGroupColorAssigned, so each color change from the action menu is sent
        // in the "events" ping with its "color" extra.
        EventMetricType<TabGroupColorChangedExtra>(
            CommonMetricData(
                disabled = false,
                category = "tabs_tray",
                lifetime = Lifetime.PING,
                name = "tab_group_color_changed",
                sendInPings = listOf("events"),
            ),
            listOf(
                "color",
            ),
        )
    }

    /**
     * Indicates that the user has created a new tab group.
     */
    val tabGroupCreated by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = false,
                category = "tabs_tray",
                lifetime = Lifetime.PING,
                name = "tab_group_created",
                sendInPings = listOf("events"),
            ),
            emptyList(),
        )
    }

    /**
     * Indicates that the user has selected the tab group toggle.
     */
    val tabGroupModeTapped by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = true,
                category = "tabs_tray",
                lifetime = Lifetime.PING,
                name = "tab_group_mode_tapped",
                sendInPings = listOf("events"),
            ),
            emptyList(),
        )
    }

    /**
     * Indicates that the user has changed the name of a tab group from the action menu.
     */
    val tabGroupNameChanged by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = false,
                category = "tabs_tray",
                lifetime = Lifetime.PING,
                name = "tab_group_name_changed",
                sendInPings = listOf("events"),
            ),
            emptyList(),
        )
    }

    /**
     * Indicates that the user has selected a name for a tab group.
     */
    val tabGroupNamed by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = false,
                category = "tabs_tray",
                lifetime = Lifetime.PING,
                name = "tab_group_named",
                sendInPings = listOf("events"),
            ),
            emptyList(),
        )
    }

    data class SelectedTabsToCollectionExtra(val tabCount: Int) : EventExtras {
        override fun toExtraRecord(): Map<String, String> =
            mapOf("tab_count" to tabCount.toString())
    }

    data class TabAddedToGroupExtra(val tabCount: Int) : EventExtras {
        override fun toExtraRecord(): Map<String, String> =
            mapOf("tab_count" to tabCount.toString())
    }

    data class TabGroupColorAssignedExtra(val color: String) : EventExtras {
        override fun toExtraRecord(): Map<String, String> = mapOf("color" to color)
    }

    data class TabGroupColorChangedExtra(val color: String) : EventExtras {
        override fun toExtraRecord(): Map<String, String> = mapOf("color" to color)
    }
}
