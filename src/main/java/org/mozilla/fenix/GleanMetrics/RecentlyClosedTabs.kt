/*
 * Declares the Glean event metrics for the recently closed tabs screen. Each property is an
 * EventMetricType in category "recently_closed_tabs" that is sent only in the "events" ping, has
 * ping lifetime and takes no extra keys. Callers read a property and record on it. The first read
 * builds the metric through Kotlin's synchronized lazy delegate, and every later read returns that
 * same instance. All twelve metrics are constructed with disabled set to true, and the object
 * holds no other state.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

object RecentlyClosedTabs {
    /**
     * The category and name strings are what Glean reports, not the property name, so "openTab"
     * becomes "open_tab". Renaming the property leaves the reported identifier as it is, while
     * editing the string changes it.
     */
    val openTab: EventMetricType<NoExtras> by lazy {
        // Lifetime.PING keeps recorded events only until the "events" ping that carries them is
        // sent.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recently_closed_tabs",
                name = "open_tab",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            emptyList()
        )
    }
    val showFullHistory: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recently_closed_tabs",
                name = "show_full_history",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            emptyList()
        )
    }
    /**
     * "opened" and "closed" differ only in their name strings, so each name has to stay unique
     * within the category for the two events to be told apart.
     */
    val opened: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recently_closed_tabs",
                name = "opened",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            emptyList()
        )
    }
    val closed: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recently_closed_tabs",
                name = "closed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            emptyList()
        )
    }
    /**
     * The normal-tab and private-tab menu events share everything but the name. Recording into the
     * wrong one would give a result that looks valid but is misattributed.
     */
    val menuOpenInNormalTab: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recently_closed_tabs",
                name = "menu_open_in_normal_tab",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            emptyList()
        )
    }
    val menuOpenInPrivateTab: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recently_closed_tabs",
                name = "menu_open_in_private_tab",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            emptyList()
        )
    }
    /**
     * "menu_delete" and "delete_tab" are separate events even though both concern deletion, so
     * each caller has to pick the one that matches its trigger.
     */
    val menuDelete: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recently_closed_tabs",
                name = "menu_delete",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            emptyList()
        )
    }
    val deleteTab: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recently_closed_tabs",
                name = "delete_tab",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            emptyList()
        )
    }
    /**
     * Entering and leaving multiselect are modelled as two events rather than one event with an
     * extra, which is why both use NoExtras.
     */
    val enterMultiselect: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recently_closed_tabs",
                name = "enter_multiselect",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            emptyList()
        )
    }
    val exitMultiselect: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recently_closed_tabs",
                name = "exit_multiselect",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            emptyList()
        )
    }
    val menuClose: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recently_closed_tabs",
                name = "menu_close",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            emptyList()
        )
    }
    val menuShare: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recently_closed_tabs",
                name = "menu_share",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            emptyList()
        )
    }
}
