package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Each metric is built by lazy on its first access. Kotlin's default lazy is synchronized, so
 * concurrent first reads share one instance. Category and name are what recorded data is keyed on,
 * so renaming either one creates a separate metric.
 */
object Events {

    /**
     * A browser menu item was tapped.
     */
    val browserMenuAction by lazy(EventsLambda6())


    /**
     * A QR scan started from the toolbar completed.
     */
    val browserToolbarQrScanCompleted by lazy(EventsLambda17())


    /**
     * The user copied a URL via the various menu APIs (for example: in the overflow
     * menu).
     */
    val copyUrlTapped: EventMetricType<NoExtras> by lazy {
        // With Lifetime.PING, recorded events are held only until the next "events" ping is
        // submitted, and are then cleared. With disabled set to true, Glean ignores record calls
        // for this metric.
        EventMetricType(
            CommonMetricData(
                category = "events",
                name = "copy_url_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            emptyList()
        )
    }

    /**
     * NoExtras goes with the empty key list. Giving this event extras means changing both the type
     * parameter and this list together.
     */
    val customEngineCreated: EventMetricType<NoExtras> by lazy {
        EventMetricType(
            CommonMetricData(
                category = "events",
                name = "custom_engine_created",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            emptyList()
        )
    }


    /**
     * The custom search engine settings item was tapped.
     */
    val customEngineSettingsViewed by lazy(EventsLambda23())


    /**
     * A default search engine was selected. The extras have the name of the search engine selected,
     * and which private browsing mode it applies to.
     */
    val defaultEngineSelected: EventMetricType<DefaultEngineSelectedExtra> by lazy {
        // This list is the set of extra keys the event accepts. It must name the same keys that
        // DefaultEngineSelectedExtra supplies, in snake_case as shown.
        EventMetricType(
            CommonMetricData(
                category = "events",
                name = "default_engine_selected",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf("engine", "is_private_default")
        )
    }


    /**
     * The user has presumably entered a URL.
     */
    val enteredUrl by lazy(EventsLambda25())


    /**
     * A PDF opened with an external app. There are no extras.
     */
    val openedExtPdf: EventMetricType<NoExtras> by lazy {
        EventMetricType(
            CommonMetricData(
                category = "events",
                name = "opened_ext_pdf",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            emptyList()
        )
    }


    /**
     * A link was opened. There is one extra, which has the type of link opened.
     */
    val openedLink: EventMetricType<OpenedLinkExtra> by lazy {
        // The one allowed extra key is mode, and it must match what OpenedLinkExtra supplies.
        EventMetricType(
            CommonMetricData(
                category = "events",
                name = "opened_link",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf("mode")
        )
    }


    /**
     * A preference was toggled to the value given.
     */
    val preferenceToggled by lazy(EventsLambda2())


    /**
     * A print operation completed.
     */
    val printCompleted by lazy(EventsLambda3())


    /**
     * A print operation encountered an error.
     */
    val printFailure by lazy(FocusOwnerLambda0(1))


    /**
     * Tapped the print button.
     */
    val printTapped by lazy(EventsLambda5())


    /**
     * The recently closed tabs were opened.
     */
    val recentlyClosedTabsOpened: EventMetricType<NoExtras> by lazy {
        // Unlike the other inline definitions in this object, disabled is false here, so record
        // calls for this event are kept and sent in the events ping.
        EventMetricType(
            CommonMetricData(
                category = "events",
                name = "recently_closed_tabs_opened",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            emptyList()
        )
    }


    /**
     * A Save to PDF operation completed successfully.
     */
    val saveToPdfCompleted: EventMetricType<SaveToPdfCompletedExtra> by lazy {
        // The single allowed extra key is source, which must match SaveToPdfCompletedExtra.
        EventMetricType(
            CommonMetricData(
                category = "events",
                name = "save_to_pdf_completed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf("source")
        )
    }


    /**
     * A Save to PDF operation failed.
     */
    val saveToPdfFailure by lazy(EventsLambda9())


    /**
     * Tapped the save as PDF button.
     */
    val saveToPdfTapped by lazy(EventsLambda10())


    /**
     * The search bar was tapped.
     */
    val searchBarTapped: EventMetricType<NoExtras> by lazy {
        EventMetricType(
            CommonMetricData(
                category = "events",
                name = "search_bar_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            emptyList()
        )
    }


    /**
     * A share menu item was tapped.
     */
    val shareMenuAction by lazy(EventsLambda12())


    /**
     * A different application was chosen for sharing one or more links.
     */
    val shareToApp by lazy(EventsLambda13())


    /**
     * A synced tab was opened.
     */
    val syncedTabOpened by lazy(EventsLambda14())


    val tabViewChanged by lazy(EventsLambda15())


    /**
     * The main menu was opened.
     */
    val toolbarMenuVisible by lazy(EventsLambda16())


    /**
     * A tab was changed via swiping on the toolbar.
     */
    val toolbarTabSwipe by lazy(EventsLambda18())


    /**
     * A tab was changed via swiping on the tabs tray.
     */
    val toolbarTabstraySwipe by lazy(EventsLambda19())


    /**
     * What's New was tapped. The extra key is the source.
     */
    val whatsNewTapped: EventMetricType<WhatsNewTappedExtra> by lazy {
        EventMetricType(
            CommonMetricData(
                category = "events",
                name = "whats_new_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf("source")
        )
    }

    data class DefaultEngineSelectedExtra(
        val engine: String,
        val isPrivateDefault: Boolean,
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> =
            mapOf("engine" to engine, "is_private_default" to isPrivateDefault.toString())
    }

    data class OpenedLinkExtra(val mode: String) : EventExtras {
        override fun toExtraRecord(): Map<String, String> = mapOf("mode" to mode)
    }

    data class SaveToPdfCompletedExtra(val source: String) : EventExtras {
        override fun toExtraRecord(): Map<String, String> = mapOf("source" to source)
    }

    data class WhatsNewTappedExtra(val source: String) : EventExtras {
        override fun toExtraRecord(): Map<String, String> = mapOf("source" to source)
    }
}
