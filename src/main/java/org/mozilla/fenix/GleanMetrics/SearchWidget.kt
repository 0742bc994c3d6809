/*
 * Declares the Glean event metrics for the search widget. Each one is lazily built once in
 * category "search_widget", sent in the "events" ping with ping lifetime, and created with
 * disabled set to true. Only voiceButton takes an extra, which is supplied through the nested
 * SearchWidgetVoiceButtonExtra. The map keys of that extra must match the allowed keys listed in
 * the metric's constructor.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

object SearchWidget {
    /**
     * The allowed-keys list holds only "widget_type", and
     * SearchWidgetVoiceButtonExtra.toExtraRecord emits exactly that key. The two therefore have to
     * change together.
     */
    val voiceButton: EventMetricType<SearchWidgetVoiceButtonExtra> by lazy {
        EventMetricType<SearchWidgetVoiceButtonExtra>(
            CommonMetricData(
                category = "search_widget",
                name = "voice_button",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf("widget_type")
        )
    }
    val lensButton: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "search_widget",
                name = "lens_button",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            emptyList()
        )
    }
    val newTabButton: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "search_widget",
                name = "new_tab_button",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            emptyList()
        )
    }
    val widgetAdded: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "search_widget",
                name = "widget_added",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            emptyList()
        )
    }

    /**
     * Carries the widget type for voiceButton and passes it through unchanged. For example, a
     * widgetType of "x" yields the record {"widget_type": "x"}.
     */
    data class SearchWidgetVoiceButtonExtra(val widgetType: String) : EventExtras {
        override fun toExtraRecord(): Map<String, String> = mapOf("widget_type" to widgetType)
    }
}
