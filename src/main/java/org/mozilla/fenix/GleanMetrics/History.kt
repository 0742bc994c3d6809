package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtraKeys

/**
 * Every property here is lazy and is sent only in the "events" ping. Several are disabled, and
 * Glean discards records on those.
 */
object History {
    /**
     * Recorded when a user opens a success page for a Closed Tab,
     * Duplicated Tab, or Bookmark Group.
     *
     * Generated from the `history#shared` metric.
     */
    val shared by lazy {
        // Enabled and takes no extras. Recorded events are cleared once the "events" ping that
        // carries them has been sent.
        EventMetricType<NoExtraKeys>(
            CommonMetricData(
                category = "history",
                name = "shared",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * Recorded when a user opens a History Fragment item.
     *
     * Generated from the `history#opened_item` metric.
     *
     * @param isPrivate Whether or not the item is part of a private session.
     * @param isRemote Whether or not the item is remote from another device.
     * @param timeGroup The time group that the page was in.
     */
    val openedItem by lazy {
        // Disabled, so opening an item records nothing. The three extra keys must keep matching
        // what OpenedItemExtra produces.
        EventMetricType<OpenedItemExtra>(
            CommonMetricData(
                category = "history",
                name = "opened_item",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ), listOf(
                "is_private",
                "is_remote",
                "time_group"
            )
        )
    }

    /**
     * Recorded when a user opens two or more items as new tabs from History Fragment.
     *
     * Generated from the `history#opened_items_in_new_tabs` metric.
     *
     * @param numberOfLinks The number of links that were opened as new tabs.
     */
    val openedItemsInNewTabs by lazy {
        // "number_of_links" is the only extra key. The two-or-more condition in the doc is up to
        // the caller, because the metric takes whatever count it is given.
        EventMetricType<OpenedItemsInNewTabsExtra>(
            CommonMetricData(
                category = "history",
                name = "opened_items_in_new_tabs",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ), listOf(
                "number_of_links"
            )
        )
    }

    /**
     * Recorded when the user opens the History Fragment.
     *
     * Generated from the `history#opened` metric.
     */
    val opened by lazy {
        // Enabled and takes no extras. It is recorded each time the fragment opens, so reopening
        // it adds another event.
        EventMetricType<NoExtraKeys>(
            CommonMetricData(
                category = "history",
                name = "opened",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * Recorded when the delete options menu item is tapped.
     *
     * Generated from the `history#remove_prompt_opened` metric.
     */
    val removePromptOpened by lazy {
        // Pairs with removePromptCancelled: an opened prompt that is then cancelled records both
        // events.
        EventMetricType<NoExtraKeys>(
            CommonMetricData(
                category = "history",
                name = "remove_prompt_opened",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * Recorded when the remove prompt is cancelled.
     *
     * Generated from the `history#remove_prompt_cancelled` metric.
     */
    val removePromptCancelled by lazy {
        EventMetricType<NoExtraKeys>(
            CommonMetricData(
                category = "history",
                name = "remove_prompt_cancelled",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * Recorded when the user removes a history item from History Fragment.
     *
     * Generated from the `history#removed` metric.
     */
    val removed by lazy {
        // Disabled, unlike removedAll and the time-range removals below, so single-item removals
        // are not reported.
        EventMetricType<NoExtraKeys>(
            CommonMetricData(
                category = "history",
                name = "removed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            )
        )
    }

    /**
     * Recorded when the user removes all history items from History Fragment.
     *
     * Generated from the `history#removed_all` metric.
     */
    val removedAll by lazy {
        EventMetricType<NoExtraKeys>(
            CommonMetricData(
                category = "history",
                name = "removed_all",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * Recorded when the user deletes the history from today and yesterday.
     *
     * Generated from the `history#removed_today_and_yesterday` metric.
     */
    val removedTodayAndYesterday by lazy {
        // Each removal range has its own event rather than an extra key, so ranges are told apart
        // by metric name alone.
        EventMetricType<NoExtraKeys>(
            CommonMetricData(
                category = "history",
                name = "removed_today_and_yesterday",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * Recorded when the user deletes the history from the last hour.
     *
     * Generated from the `history#removed_last_hour` metric.
     */
    val removedLastHour by lazy {
        EventMetricType<NoExtraKeys>(
            CommonMetricData(
                category = "history",
                name = "removed_last_hour",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * Recorded when the pre-seeded recent searches are tapped.
     *
     * Generated from the `history#recent_searches_tapped` metric.
     *
     * @param pageNumber The page number, of the 3, that had its buttons tapped.
     */
    val recentSearchesTapped by lazy {
        // Disabled, so taps are dropped. "page_number" is the only extra key.
        EventMetricType<RecentSearchesTappedExtra>(
            CommonMetricData(
                category = "history",
                name = "recent_searches_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ), listOf(
                "page_number"
            )
        )
    }

    /**
     * Recorded when a search result tapped.
     *
     * Generated from the `history#search_result_tapped` metric.
     */
    val searchResultTapped by lazy {
        // Disabled and takes no extras, so tapped search results are not reported.
        EventMetricType<NoExtraKeys>(
            CommonMetricData(
                category = "history",
                name = "search_result_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            )
        )
    }

    /**
     * Recorded when a tab within a grouped history item is tapped.
     *
     * Generated from the `history#search_term_group_tapped` metric.
     */
    val searchTermGroupTapped by lazy {
        // Enabled, as are the open-tab and remove-tab group events below, so group interactions
        // are reported even though the removeAll event is not.
        EventMetricType<NoExtraKeys>(
            CommonMetricData(
                category = "history",
                name = "search_term_group_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * Recorded when a tab from a grouped history item is opened.
     *
     * Generated from the `history#search_term_group_open_tab` metric.
     */
    val searchTermGroupOpenTab by lazy {
        EventMetricType<NoExtraKeys>(
            CommonMetricData(
                category = "history",
                name = "search_term_group_open_tab",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * Recorded when a tab from a grouped history item is removed.
     *
     * Generated from the `history#search_term_group_remove_tab` metric.
     */
    val searchTermGroupRemoveTab by lazy {
        EventMetricType<NoExtraKeys>(
            CommonMetricData(
                category = "history",
                name = "search_term_group_remove_tab",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * Recorded when all tabs from a grouped history item are removed.
     *
     * Generated from the `history#search_term_group_remove_all` metric.
     */
    val searchTermGroupRemoveAll by lazy {
        // Disabled, unlike the single-tab removal above, so removing a whole group records
        // nothing.
        EventMetricType<NoExtraKeys>(
            CommonMetricData(
                category = "history",
                name = "search_term_group_remove_all",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            )
        )
    }

    data class OpenedItemExtra(
        val isPrivate: Boolean,
        val isRemote: Boolean,
        val timeGroup: String,
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> = mapOf(
            "is_private" to isPrivate.toString(),
            "is_remote" to isRemote.toString(),
            "time_group" to timeGroup,
        )
    }

    data class OpenedItemsInNewTabsExtra(val numberOfLinks: Int) : EventExtras {
        override fun toExtraRecord(): Map<String, String> =
            mapOf("number_of_links" to numberOfLinks.toString())
    }

    data class RecentSearchesTappedExtra(val pageNumber: Int) : EventExtras {
        override fun toExtraRecord(): Map<String, String> =
            mapOf("page_number" to pageNumber.toString())
    }
}
