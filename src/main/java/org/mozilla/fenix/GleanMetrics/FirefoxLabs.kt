/*
 * Declares the Glean event metrics of the firefox_labs category. Each is built lazily on first
 * access and sent in the events ping with ping lifetime. Metrics with extras declare their allowed
 * extra keys, and a matching data class turns its typed fields into those string keys through
 * toExtraRecord when an event is recorded. Every metric constructed inline here is marked
 * disabled, so Glean drops what it records.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

object FirefoxLabs {

    /**
     * The empty state appeared.
     */
    val emptyStateShown by lazy(FirefoxLabsLambda0())


    /**
     * There was an error fetching the experiments
     */
    val fetchFailed: EventMetricType<NoExtras> by lazy {
        // No extra keys are declared, so callers record this event with NoExtras.
        EventMetricType(
            CommonMetricData(
                category = "firefox_labs",
                name = "fetch_failed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            emptyList()
        )
    }


    /**
     * Initial labs fetch
     */
    val initialLabsFetch: EventMetricType<InitialLabsFetchExtra> by lazy {
        // These keys must be the same ones that InitialLabsFetchExtra emits: count and slug_ids.
        EventMetricType(
            CommonMetricData(
                category = "firefox_labs",
                name = "initial_labs_fetch",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf("count", "slug_ids")
        )
    }


    /**
     * All experiments returned to default state
     */
    val restoreDefaultsButtonPressed: EventMetricType<NoExtras> by lazy {
        EventMetricType(
            CommonMetricData(
                category = "firefox_labs",
                name = "restore_defaults_button_pressed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            emptyList()
        )
    }


    /**
     * Dialog to restore defaults was opened
     */
    val restoreDefaultsDialog: EventMetricType<RestoreDefaultsDialogExtra> by lazy {
        // There is one key per RestoreDefaultsDialogExtra field, and each is spelled exactly as
        // that class writes it into its record.
        EventMetricType(
            CommonMetricData(
                category = "firefox_labs",
                name = "restore_defaults_dialog",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf("count", "did_user_confirm", "slug_ids", "succeeded")
        )
    }


    /**
     * Send feedback button was clicked
     */
    val shareFeedbackOpened by lazy(FirefoxLabsLambda5())


    /**
     * A specific experiment was toggled
     */
    val toggleButtonPressed: EventMetricType<ToggleButtonPressedExtra> by lazy {
        // These keys must match the three keys that ToggleButtonPressedExtra emits.
        EventMetricType(
            CommonMetricData(
                category = "firefox_labs",
                name = "toggle_button_pressed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf("enabled", "slug_id", "status")
        )
    }


    /**
     * Dialog to toggle experiment(s) was opened
     */
    val toggledDialog by lazy(FirefoxLabsLambda7())

    data class InitialLabsFetchExtra(val count: Int, val slugIds: String) : EventExtras {
        // Glean extras are strings, so count is turned into text. For example, count 3 with
        // slugIds "x" gives {count=3, slug_ids=x}.
        override fun toExtraRecord(): Map<String, String> =
            mapOf("count" to count.toString(), "slug_ids" to slugIds)
    }

    data class RestoreDefaultsDialogExtra(
        val count: Int,
        val didUserConfirm: Boolean,
        val slugIds: String,
        val succeeded: Boolean,
    ) : EventExtras {
        /**
         * Each Boolean becomes "true" or "false" through toString. The Int count is converted the
         * same way.
         */
        override fun toExtraRecord(): Map<String, String> = mapOf(
            "count" to count.toString(),
            "did_user_confirm" to didUserConfirm.toString(),
            "slug_ids" to slugIds,
            "succeeded" to succeeded.toString(),
        )
    }

    data class ToggleButtonPressedExtra(
        val enabled: Boolean,
        val slugId: String,
        val status: String,
    ) : EventExtras {
        /**
         * The enabled field is turned into text, and slugId and status pass through unchanged.
         */
        override fun toExtraRecord(): Map<String, String> =
            mapOf("enabled" to enabled.toString(), "slug_id" to slugId, "status" to status)
    }
}
