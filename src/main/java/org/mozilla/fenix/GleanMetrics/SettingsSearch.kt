/*
 * Declares the Glean event metrics for searching within settings, each lazily built once in
 * category "settings_search" and created with disabled set to true. searchResultClicked takes two
 * extras through the nested SettingsSearchSearchResultClickedExtra.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

object SettingsSearch {
    val opened: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "settings_search",
                name = "opened",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            emptyList()
        )
    }
    /**
     * The two allowed keys listed here must match the keys that
     * SettingsSearchSearchResultClickedExtra.toExtraRecord emits.
     */
    val searchResultClicked: EventMetricType<SettingsSearchSearchResultClickedExtra> by lazy {
        EventMetricType<SettingsSearchSearchResultClickedExtra>(
            CommonMetricData(
                category = "settings_search",
                name = "search_result_clicked",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf("is_recent_search", "item_preference_key")
        )
    }

    data class SettingsSearchSearchResultClickedExtra(
        val isRecentSearch: Boolean,
        val itemPreferenceKey: String,
    ) : EventExtras {
        /**
         * Extras form a string map, so the Boolean is converted to text. For example,
         * isRecentSearch true with key "k" yields {"is_recent_search": "true",
         * "item_preference_key": "k"}.
         */
        override fun toExtraRecord(): Map<String, String> = mapOf(
            "is_recent_search" to isRecentSearch.toString(),
            "item_preference_key" to itemPreferenceKey,
        )
    }
}
