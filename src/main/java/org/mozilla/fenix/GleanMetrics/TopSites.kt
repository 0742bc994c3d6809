/*
 * Declares telemetry metrics for the top_sites category as lazily built Glean metric handles, plus
 * small extras classes that turn typed event fields into the string maps Glean stores. A caller
 * reads a property such as contileClick, which builds its metric object on first access, then
 * records on it and, for events, passes the matching extras instance. Each event property's type
 * parameter names its extras class, and the string list given after CommonMetricData lists the
 * keys that class's toExtraRecord emits. No mutable state is kept here beyond the cached lazy
 * values, so calls can come in any order.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtraKeys
import mozilla.telemetry.glean.private.QuantityMetricType
import mozilla.telemetry.glean.private.StringMetricType

@Suppress(
    "ktlint:standard:import-ordering",
    "ktlint:standard:max-line-length",
    "ktlint:standard:no-blank-line-before-rbrace",
    "ktlint:standard:property-naming"
)
/**
 * Being a Kotlin object, this holds one shared instance, so every caller in the process gets the
 * same cached metric handles.
 */
object TopSites {

    /**
     * Sponsoring ad partners
     */
    val contileAdvertiser by lazy {
        // Holds a string value rather than events; with Lifetime.PING it is kept only until the
        // topsites-impression ping carrying it is sent. Since disabled is true, Glean ignores
        // values set on it.
        StringMetricType(
            CommonMetricData(
                disabled = true,
                category = "top_sites",
                lifetime = Lifetime.PING,
                name = "contile_advertiser",
                sendInPings = listOf("topsites-impression"),
                dynamicLabel = null
            )
        )
    }

    /**
     * Recorded when user clicked on a top site tile that is sponsored. (Default Fx mobile value
     * provided by the telemetry service).
     */
    val contileClick by lazy {
        // The position and source keys must match the keys ContileClickExtra.toExtraRecord
        // returns. Listing two pings means one recorded click is reported in both the events and
        // topsites-impression pings.
        EventMetricType<ContileClickExtra>(
            CommonMetricData(
                disabled = true,
                category = "top_sites",
                lifetime = Lifetime.PING,
                name = "contile_click",
                sendInPings = listOf("events", "topsites-impression"),
                dynamicLabel = null
            ),
            listOf("position", "source")
        )
    }

    /**
     * Recorded when the user is displayed a sponsored contile item. (Default Fx mobile value
     * provided by the telemetry service).
     */
    val contileImpression by lazy {
        // Uses the same two extra keys and the same two pings as contileClick, so impressions and
        // clicks can be compared by position and source.
        EventMetricType<ContileImpressionExtra>(
            CommonMetricData(
                disabled = true,
                category = "top_sites",
                lifetime = Lifetime.PING,
                name = "contile_impression",
                sendInPings = listOf("events", "topsites-impression"),
                dynamicLabel = null
            ),
            listOf("position", "source")
        )
    }

    /**
     * Opened contile sponsored section in settings
     */
    val contileSettings by lazy {
        // Carries a single source extra, and it goes only to the events ping.
        EventMetricType<ContileSettingsExtra>(
            CommonMetricData(
                disabled = true,
                category = "top_sites",
                lifetime = Lifetime.PING,
                name = "contile_settings",
                sendInPings = listOf("events"),
                dynamicLabel = null
            ),
            listOf("source")
        )
    }

    /**
     * Opened contile sponsors and privacy section
     */
    val contileSponsorsAndPrivacy by lazy {
        // One of the few metrics here with disabled false, so its recordings are kept; NoExtraKeys
        // with an empty key list means it is recorded with no extras.
        EventMetricType<NoExtraKeys>(
            CommonMetricData(
                disabled = false,
                category = "top_sites",
                lifetime = Lifetime.PING,
                name = "contile_sponsors_and_privacy",
                sendInPings = listOf("events"),
                dynamicLabel = null
            ),
            emptyList()
        )
    }

    /**
     * Contile ID value
     */
    val contileTileId by lazy {
        // A quantity holds a single integer rather than a list of events; being PING-lifetime, it
        // is cleared once the topsites-impression ping that carries it is sent.
        QuantityMetricType(
            CommonMetricData(
                disabled = true,
                category = "top_sites",
                lifetime = Lifetime.PING,
                name = "contile_tile_id",
                sendInPings = listOf("topsites-impression"),
                dynamicLabel = null
            )
        )
    }

    /**
     * User removed Google Top Site
     */
    val googleTopSiteRemoved by lazy {
        // Typed with NoExtraKeys, so no extras class here produces the listed source key.
        EventMetricType<NoExtraKeys>(
            CommonMetricData(
                disabled = true,
                category = "top_sites",
                lifetime = Lifetime.PING,
                name = "google_top_site_removed",
                sendInPings = listOf("events"),
                dynamicLabel = null
            ),
            listOf("source")
        )
    }

    /**
     * Recorded when performing an interaction via a context menu triggered by long tapping
     * locations. The context menu may be triggered on a bookmark, or the top sites.
     */
    val longPress by lazy {
        // Needs both a source and a type, which LongPressExtra supplies as two separate strings.
        EventMetricType<LongPressExtra>(
            CommonMetricData(
                disabled = true,
                category = "top_sites",
                lifetime = Lifetime.PING,
                name = "long_press",
                sendInPings = listOf("events"),
                dynamicLabel = null
            ),
            listOf("source", "type")
        )
    }

    /**
     * Recorded when a page is opened in new private tab
     */
    val openContileInPrivateTab by lazy {
        // Uses the source-only OpenContileInPrivateTabExtra and goes only to the events ping.
        EventMetricType<OpenContileInPrivateTabExtra>(
            CommonMetricData(
                disabled = true,
                category = "top_sites",
                lifetime = Lifetime.PING,
                name = "open_contile_in_private_tab",
                sendInPings = listOf("events"),
                dynamicLabel = null
            ),
            listOf("source")
        )
    }

    /**
     * Recorded when sponsored top site is opened
     */
    val openContileTopSite by lazy {
        // Same shape as openContileInPrivateTab, a single source extra sent in the events ping,
        // under its own metric name.
        EventMetricType<OpenContileTopSiteExtra>(
            CommonMetricData(
                disabled = true,
                category = "top_sites",
                lifetime = Lifetime.PING,
                name = "open_contile_top_site",
                sendInPings = listOf("events"),
                dynamicLabel = null
            ),
            listOf("source")
        )
    }

    /**
     * Default top site opened from the Firefox Home screen by the user. (list built into the
     * browser).
     */
    val openDefault by lazy {
        // Enabled, and its key list is empty to match OpenDefaultExtra, which always yields an
        // empty map.
        EventMetricType<OpenDefaultExtra>(
            CommonMetricData(
                disabled = false,
                category = "top_sites",
                lifetime = Lifetime.PING,
                name = "open_default",
                sendInPings = listOf("events"),
                dynamicLabel = null
            ),
            emptyList()
        )
    }

    /**
     * Frecency top site opened from the Firefox Home screen by the user. (based on Firefox
     * frecency algorithm).
     */
    val openFrecency by lazy {
        // Disabled like most metrics here, but still typed to take a source through
        // OpenFrecencyExtra.
        EventMetricType<OpenFrecencyExtra>(
            CommonMetricData(
                disabled = true,
                category = "top_sites",
                lifetime = Lifetime.PING,
                name = "open_frecency",
                sendInPings = listOf("events"),
                dynamicLabel = null
            ),
            listOf("source")
        )
    }

    /**
     * User opened Google with search attribution
     */
    val openGoogleSearchAttribution by lazy {
        // Enabled with no extra keys; OpenGoogleSearchAttributionExtra adds nothing to the record.
        EventMetricType<OpenGoogleSearchAttributionExtra>(
            CommonMetricData(
                disabled = false,
                category = "top_sites",
                lifetime = Lifetime.PING,
                name = "open_google_search_attribution",
                sendInPings = listOf("events"),
                dynamicLabel = null
            ),
            emptyList()
        )
    }

    /**
     * Recorded when user opened top site in new tab.
     */
    val openInNewTab by lazy {
        // Enabled with an empty key list, matching OpenInNewTabExtra's empty map.
        EventMetricType<OpenInNewTabExtra>(
            CommonMetricData(
                disabled = false,
                category = "top_sites",
                lifetime = Lifetime.PING,
                name = "open_in_new_tab",
                sendInPings = listOf("events"),
                dynamicLabel = null
            ),
            emptyList()
        )
    }

    /**
     * Recorded when user opened top site in private tab.
     */
    val openInPrivateTab by lazy {
        // Keyed only by source, through OpenInPrivateTabExtra.
        EventMetricType<OpenInPrivateTabExtra>(
            CommonMetricData(
                disabled = true,
                category = "top_sites",
                lifetime = Lifetime.PING,
                name = "open_in_private_tab",
                sendInPings = listOf("events"),
                dynamicLabel = null
            ),
            listOf("source")
        )
    }

    /**
     * Pinned top site opened from the Firefox Home screen by the user. (pinned by the user).
     */
    val openPinned by lazy {
        // Enabled and keyless; OpenPinnedExtra always returns an empty map.
        EventMetricType<OpenPinnedExtra>(
            CommonMetricData(
                disabled = false,
                category = "top_sites",
                lifetime = Lifetime.PING,
                name = "open_pinned",
                sendInPings = listOf("events"),
                dynamicLabel = null
            ),
            emptyList()
        )
    }

    /**
     * Recorded when user removed top site manually.
     */
    val remove by lazy {
        // Records a manual removal together with a source extra from RemoveExtra.
        EventMetricType<RemoveExtra>(
            CommonMetricData(
                disabled = true,
                category = "top_sites",
                lifetime = Lifetime.PING,
                name = "remove",
                sendInPings = listOf("events"),
                dynamicLabel = null
            ),
            listOf("source")
        )
    }

    /**
     * Show Less sponsored tile visibility
     */
    val showLess by lazy {
        // A keyless event sent in the events ping; it is disabled, as is its counterpart showMore.
        EventMetricType<NoExtraKeys>(
            CommonMetricData(
                disabled = true,
                category = "top_sites",
                lifetime = Lifetime.PING,
                name = "show_less",
                sendInPings = listOf("events"),
                dynamicLabel = null
            ),
            emptyList()
        )
    }

    /**
     * Show More sponsored tile visibility
     */
    val showMore by lazy {
        // Mirrors showLess, with no extras and only the events ping, under its own name.
        EventMetricType<NoExtraKeys>(
            CommonMetricData(
                disabled = true,
                category = "top_sites",
                lifetime = Lifetime.PING,
                name = "show_more",
                sendInPings = listOf("events"),
                dynamicLabel = null
            ),
            emptyList()
        )
    }

    /**
     * A data class, so two clicks with equal position and source compare equal and print their
     * fields.
     */
    data class ContileClickExtra(val position: Int, val source: String) : EventExtras {
        /**
         * Glean extras are strings, so position is converted with toString; for example
         * ContileClickExtra(3, "home") becomes a map with position "3" and source "home".
         */
        override fun toExtraRecord(): Map<String, String> =
            mapOf("position" to position.toString(), "source" to source)
    }

    /**
     * Same fields as ContileClickExtra, but a separate type so impressions cannot be passed where
     * clicks are expected.
     */
    data class ContileImpressionExtra(val position: Int, val source: String) : EventExtras {
        /**
         * Builds the same two-entry map as the click extras, with position turned into decimal
         * text.
         */
        override fun toExtraRecord(): Map<String, String> =
            mapOf("position" to position.toString(), "source" to source)
    }

    /**
     * Holds only the origin string, the one key contileSettings declares.
     */
    data class ContileSettingsExtra(val source: String) : EventExtras {
        /**
         * Returns a one-entry map; an empty source string is passed on unchanged.
         */
        override fun toExtraRecord(): Map<String, String> = mapOf("source" to source)
    }

    /**
     * Both fields are free strings; nothing here limits their values.
     */
    data class LongPressExtra(val source: String, val type: String) : EventExtras {
        /**
         * Key names must match the source and type entries listed in longPress.
         */
        override fun toExtraRecord(): Map<String, String> =
            mapOf("source" to source, "type" to type)
    }

    /**
     * Single-field extras for the private-tab open of a sponsored tile.
     */
    data class OpenContileInPrivateTabExtra(val source: String) : EventExtras {
        /**
         * Returns just the source entry.
         */
        override fun toExtraRecord(): Map<String, String> = mapOf("source" to source)
    }

    /**
     * Same shape as OpenContileInPrivateTabExtra, kept as its own type for openContileTopSite.
     */
    data class OpenContileTopSiteExtra(val source: String) : EventExtras {
        /**
         * Returns just the source entry.
         */
        override fun toExtraRecord(): Map<String, String> = mapOf("source" to source)
    }

    /**
     * A plain class with no fields, which makes it a data class impossible; it exists only to fill
     * openDefault's type parameter.
     */
    class OpenDefaultExtra : EventExtras {
        /**
         * Always empty, so openDefault events carry no extras.
         */
        override fun toExtraRecord(): Map<String, String> = emptyMap()
    }

    /**
     * Carries the source for a frecency tile open.
     */
    data class OpenFrecencyExtra(val source: String) : EventExtras {
        /**
         * One-entry map with key source.
         */
        override fun toExtraRecord(): Map<String, String> = mapOf("source" to source)
    }

    /**
     * Field-less marker type for openGoogleSearchAttribution.
     */
    class OpenGoogleSearchAttributionExtra : EventExtras {
        /**
         * Always empty, matching the empty key list on its metric.
         */
        override fun toExtraRecord(): Map<String, String> = emptyMap()
    }

    /**
     * Field-less marker type for openInNewTab.
     */
    class OpenInNewTabExtra : EventExtras {
        /**
         * Always empty, so no extras are sent.
         */
        override fun toExtraRecord(): Map<String, String> = emptyMap()
    }

    /**
     * Carries the source for a private-tab open.
     */
    data class OpenInPrivateTabExtra(val source: String) : EventExtras {
        /**
         * One-entry map with key source.
         */
        override fun toExtraRecord(): Map<String, String> = mapOf("source" to source)
    }

    /**
     * Field-less marker type for openPinned.
     */
    class OpenPinnedExtra : EventExtras {
        /**
         * Always empty, matching openPinned's empty key list.
         */
        override fun toExtraRecord(): Map<String, String> = emptyMap()
    }

    /**
     * Carries the source of a manual removal.
     */
    data class RemoveExtra(val source: String) : EventExtras {
        /**
         * One-entry map with key source, the only key remove declares.
         */
        override fun toExtraRecord(): Map<String, String> = mapOf("source" to source)
    }
}
