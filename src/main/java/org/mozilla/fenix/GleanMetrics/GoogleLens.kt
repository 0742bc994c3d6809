package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType

object GoogleLens {
    /**
     * Recorded when a Google Lens webview search is completed.
     *
     * Generated from the `google_lens#search_completed` metric.
     *
     * @param httpStatusCode The HTTP status code of the response.
     * @param source Where the search came from. Either 'toolbar' or 'app_menu'.
     * @param succeeded Whether the search was successful.
     */
    val searchCompleted by lazy {
        // Disabled, so searches are not recorded. The extra keys are snake_case here, for example
        // "http_status_code", and this list is what Glean checks extras against.
        EventMetricType<SearchCompletedExtra>(
            CommonMetricData(
                category = "google_lens",
                name = "search_completed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ), listOf(
                "http_status_code",
                "source",
                "succeeded"
            )
        )
    }

    data class SearchCompletedExtra(
        val httpStatusCode: Int,
        val source: String,
        val succeeded: Boolean,
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> = mapOf(
            "http_status_code" to httpStatusCode.toString(),
            "source" to source,
            "succeeded" to succeeded.toString(),
        )
    }
}
