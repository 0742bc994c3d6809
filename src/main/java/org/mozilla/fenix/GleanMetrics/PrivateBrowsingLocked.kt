package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Metrics for the Private Browsing Locked feature
 */
object PrivateBrowsingLocked {
    /**
     * Records the event of initial authentication failure.
     */
    @get:JvmName("authFailure")
    val authFailure: EventMetricType<AuthFailureExtra> by lazy {
        // The @get:JvmName keeps the Java getter named authFailure() instead of getAuthFailure().
        // The metric is disabled, so recording is a no-op. The key list must match
        // AuthFailureExtra.toExtraRecord.
        EventMetricType<AuthFailureExtra>(
            CommonMetricData(
                category = "private_browsing_locked",
                name = "auth_failure",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING, disabled = true
            ),
            listOf("method", "reason")
        )
    }

    /**
     * Extra telemetry values for "authFailure".
     * @property method Authorization method that failed.
     * @property reason The reason for failure.
     */
    data class AuthFailureExtra(val method: String, val reason: String) : EventExtras {
        /**
         * Both fields are recorded as given; an empty string is kept as an empty value.
         */
        override fun toExtraRecord(): Map<String, String> =
            mapOf("method" to method, "reason" to reason)
    }

    /**
     * Records the event of initial authentication success.
     */
    @get:JvmName("authSuccess")
    val authSuccess: EventMetricType<AuthSuccessExtra> by lazy {
        // Disabled like every metric in this object, so nothing is recorded until the flag
        // changes. The single key must match AuthSuccessExtra.
        EventMetricType<AuthSuccessExtra>(
            CommonMetricData(
                category = "private_browsing_locked",
                name = "auth_success",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING, disabled = true
            ),
            listOf("method")
        )
    }

    /**
     * Extra telemetry values for "authSuccess".
     * @property method Authorization method that succeeded.
     */
    data class AuthSuccessExtra(val method: String) : EventExtras {
        /**
         * Only "method" is sent, since the metric declares no other key.
         */
        override fun toExtraRecord(): Map<String, String> = mapOf("method" to method)
    }

    /**
     * Records the event that the negative button in the Private Browsing Locked feature's
     * banner was clicked.
     */
    val bannerNegativeClicked by lazy {
        // Disabled; calls to record store nothing.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "private_browsing_locked",
                name = "banner_negative_clicked",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING, disabled = true
            ),
            emptyList()
        )
    }

    /**
     * Records the event that the positive button in the Private Browsing Locked feature's banner was
     * clicked.
     */
    val bannerPositiveClicked by lazy {
        // Disabled; calls to record store nothing.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "private_browsing_locked",
                name = "banner_positive_clicked",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING, disabled = true
            ),
            emptyList()
        )
    }

    /**
     * Records the event that the "See other tabs" button in the Private Browsing Locked feature was
     * clicked.
     */
    val seeOtherTabsClicked by lazy {
        // Disabled; calls to record store nothing.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "private_browsing_locked",
                name = "see_other_tabs_clicked",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING, disabled = true
            ),
            emptyList()
        )
    }

    /**
     * Records the event that the Private Browsing Locked feature was disabled.
     */
    val featureDisabled by lazy {
        // Disabled; pairs with featureEnabled, and both must be enabled together for the on/off
        // counts to be usable.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "private_browsing_locked",
                name = "feature_disabled",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING, disabled = true
            ),
            emptyList()
        )
    }

    /**
     * Records the event that the Private Browsing Locked feature was enabled.
     */
    val featureEnabled by lazy {
        // Disabled; pairs with featureDisabled.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "private_browsing_locked",
                name = "feature_enabled",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING, disabled = true
            ),
            emptyList()
        )
    }

    /**
     * Records the event that the private browsing locked mode's login prompt was shown.
     */
    val promptShown by lazy {
        // Disabled; sent only in the events ping once enabled.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "private_browsing_locked",
                name = "prompt_shown",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING, disabled = true
            ),
            emptyList()
        )
    }
}
