package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType

/**
 * Both events go only to the events ping with ping lifetime, so they are cleared after each
 * submission of that ping.
 */
object AppIconSelection {
    /**
     * Recorded whenever the confirm action is pressed after selecting an alternate app icon
     */
    val appIconSelectionConfirmed: EventMetricType<AppIconSelectionConfirmedExtra> by lazy {
        EventMetricType<AppIconSelectionConfirmedExtra>(
            CommonMetricData(
                category = "app_icon_selection",
                name = "app_icon_selection_confirmed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            allowedExtraKeys = emptyList()
        )
    }

    /**
     * Recorded whenever the snackbar showing an app icon change error has been shown
     *
     * Extra keys:
     *   * duration: The duration in milliseconds that the snackbar was displayed
     */
    @Suppress("ObjectPropertyName")
    val errorSnackbarShown: EventMetricType<ErrorSnackbarShownExtra> by lazy {
        // The Suppress annotation only silences a lint check on the property name; the reported
        // name stays "error_snackbar_shown".
        EventMetricType<ErrorSnackbarShownExtra>(
            CommonMetricData(
                category = "app_icon_selection",
                name = "error_snackbar_shown",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            allowedExtraKeys = listOf("duration")
        )
    }

    class AppIconSelectionConfirmedExtra : EventExtras {
        override fun toExtraRecord(): Map<String, String> = emptyMap()
    }

    data class ErrorSnackbarShownExtra(val duration: Int) : EventExtras {
        override fun toExtraRecord(): Map<String, String> = mapOf("duration" to duration.toString())
    }
}
