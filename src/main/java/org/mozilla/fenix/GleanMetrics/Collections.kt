package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Every event here is sent in the events ping and starts disabled. The category "collections"
 * keeps these names apart from same-named metrics such as Addresses.saved.
 */
object Collections {
    /**
     * Recorded when the user saved a collection.
     *
     * Extra keys:
     *   * source: Describes the source the user interacted with to save the collection.
     *   * tab_count: Total number of tabs in the collection
     */
    val saved: EventMetricType<SavedExtra> by lazy {
        // SavedExtra may only carry source and tab_count; a key missing from this list is not
        // accepted when recording.
        EventMetricType<SavedExtra>(
            CommonMetricData(
                category = "collections",
                name = "saved",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            allowedExtraKeys = listOf("source", "tab_count")
        )
    }

    /**
     * Recorded when tabs are added to a collection.
     *
     * Extra keys:
     *   * tabs_open: Total number of open tabs
     *   * tabs_selected: Total number of selected tabs
     */
    val tabsAdded: EventMetricType<TabsAddedExtra> by lazy {
        EventMetricType<TabsAddedExtra>(
            CommonMetricData(
                category = "collections",
                name = "tabs_added",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            allowedExtraKeys = listOf("tabs_open", "tabs_selected")
        )
    }

    /**
     * Recorded when the user adds a tab to a collection.
     *
     * Extra keys:
     *   * source: Describes the source the user interacted with to add a tab to the collection.
     */
    val addTabButton: EventMetricType<AddTabButtonExtra> by lazy {
        EventMetricType<AddTabButtonExtra>(
            CommonMetricData(
                category = "collections",
                name = "add_tab_button",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            allowedExtraKeys = listOf("source")
        )
    }

    /**
     * Recorded when the user taps the share button for a collection.
     *
     * Extra keys:
     *   * tab_count: Total number of tabs in the collection
     */
    val shared: EventMetricType<SharedExtra> by lazy {
        EventMetricType<SharedExtra>(
            CommonMetricData(
                category = "collections",
                name = "shared",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            allowedExtraKeys = listOf("tab_count")
        )
    }

    /**
     * Recorded when the user taps a tab to restore it from a collection.
     *
     * Extra keys:
     *   * is_selected_tab: State of the tab in the collection when it is restored.
     */
    val tabRestored: EventMetricType<TabRestoredExtra> by lazy {
        EventMetricType<TabRestoredExtra>(
            CommonMetricData(
                category = "collections",
                name = "tab_restored",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            allowedExtraKeys = listOf("is_selected_tab")
        )
    }

    /**
     * Recorded when all tabs from the collection are restored by the user.
     *
     * Extra keys:
     *   * tab_count: Total number of tabs restored
     */
    val allTabsRestored: EventMetricType<AllTabsRestoredExtra> by lazy {
        // Here tab_count is the number of tabs restored, which the key name alone does not say;
        // shared, saved and removed use the same key for the tabs in the collection.
        EventMetricType<AllTabsRestoredExtra>(
            CommonMetricData(
                category = "collections",
                name = "all_tabs_restored",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            allowedExtraKeys = listOf("tab_count")
        )
    }

    /**
     * Recorded when the rename option is selected for a collection.
     */
    val renameButton: EventMetricType<NoExtras> by lazy {
        // rename_button marks choosing the rename option, while renamed marks a completed rename,
        // so the two counts can differ when a rename is abandoned.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "collections",
                name = "rename_button",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            allowedExtraKeys = emptyList()
        )
    }

    /**
     * Recorded when the collection is renamed.
     */
    val renamed: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "collections",
                name = "renamed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            allowedExtraKeys = emptyList()
        )
    }

    /**
     * Recorded when the user removes a collection
     *
     * Extra keys:
     *   * source: Describes the source the user interacted with to remove a collection.
     *   * tab_count: Total number of tabs in the collection
     */
    val removed: EventMetricType<RemovedExtra> by lazy {
        // Reports tab_count for the whole collection. By contrast, tab_removed reports open and
        // selected tab counts, with the same source key.
        EventMetricType<RemovedExtra>(
            CommonMetricData(
                category = "collections",
                name = "removed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            allowedExtraKeys = listOf("source", "tab_count")
        )
    }

    /**
     * Recorded when a tab is removed from a collection
     *
     * Extra keys:
     *   * source: Describes the source the user interacted with to remove a tab from a collection.
     *   * tabs_open: Total number of open tabs
     *   * tabs_selected: Total number of selected tabs
     */
    val tabRemoved: EventMetricType<TabRemovedExtra> by lazy {
        EventMetricType<TabRemovedExtra>(
            CommonMetricData(
                category = "collections",
                name = "tab_removed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            allowedExtraKeys = listOf("source", "tabs_open", "tabs_selected")
        )
    }

    /**
     * Recorded when the tab select dialog for a collection is opened.
     */
    val tabSelectOpened: EventMetricType<NoExtras> by lazy {
        // Events without extras use NoExtras with an empty key list; adding a key later needs both
        // a new extras type and an entry here.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "collections",
                name = "tab_select_opened",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            allowedExtraKeys = emptyList()
        )
    }

    data class SavedExtra(val source: String, val tabCount: Int) : EventExtras {
        override fun toExtraRecord(): Map<String, String> =
            mapOf("source" to source, "tab_count" to tabCount.toString())
    }

    data class TabsAddedExtra(val tabsOpen: Int, val tabsSelected: Int) : EventExtras {
        override fun toExtraRecord(): Map<String, String> =
            mapOf("tabs_open" to tabsOpen.toString(), "tabs_selected" to tabsSelected.toString())
    }

    data class AddTabButtonExtra(val source: String) : EventExtras {
        override fun toExtraRecord(): Map<String, String> = mapOf("source" to source)
    }

    data class SharedExtra(val tabCount: Int) : EventExtras {
        override fun toExtraRecord(): Map<String, String> =
            mapOf("tab_count" to tabCount.toString())
    }

    data class TabRestoredExtra(val isSelectedTab: Boolean) : EventExtras {
        override fun toExtraRecord(): Map<String, String> =
            mapOf("is_selected_tab" to isSelectedTab.toString())
    }

    data class AllTabsRestoredExtra(val tabCount: Int) : EventExtras {
        override fun toExtraRecord(): Map<String, String> =
            mapOf("tab_count" to tabCount.toString())
    }

    data class RemovedExtra(val source: String, val tabCount: Int) : EventExtras {
        override fun toExtraRecord(): Map<String, String> =
            mapOf("source" to source, "tab_count" to tabCount.toString())
    }

    data class TabRemovedExtra(
        val source: String,
        val tabsOpen: Int,
        val tabsSelected: Int,
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> = mapOf(
            "source" to source,
            "tabs_open" to tabsOpen.toString(),
            "tabs_selected" to tabsSelected.toString(),
        )
    }
}
