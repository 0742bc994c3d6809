package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.CounterMetricType
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Each metric is built lazily on first access, so reading one property of this object never
 * constructs the others.
 */
object Addresses {
    /**
     * Tracks when the user taps an address in the address management settings.
     *
     * Extra keys:
     *   * event: The type of event being performed
     */
    val managementAddressTapped: EventMetricType<ManagementAddressTappedExtra> by lazy {
        // Only the "event" key is allowed; an extra key left off this list is not accepted when
        // the event is recorded.
        EventMetricType<ManagementAddressTappedExtra>(
            CommonMetricData(
                category = "addresses",
                name = "management_address_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            allowedExtraKeys = listOf("event")
        )
    }

    /**
     * Records each saved address at the start of a form interaction
     * Extra keys:
     *   * total_saved_address: The total number of saved address at the start of a form interaction
     *   * region: The region for the saved address of the current form interaction
     */
    val saved: EventMetricType<SavedAutofillExtra> by lazy {
        // The reported name is "saved_autofill", not the property name. Renaming the property
        // leaves what is sent unchanged, while changing name or category makes it a different
        // metric.
        EventMetricType<SavedAutofillExtra>(
            CommonMetricData(
                category = "addresses",
                name = "saved_autofill",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            allowedExtraKeys = listOf("total_saved_address", "region")
        )
    }

    /**
     * Tracks when the user taps the add address button in the address management settings
     */
    val managementAddTapped: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "addresses",
                name = "management_add_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            allowedExtraKeys = emptyList()
        )
    }

    /**
     * Number of addresses deleted by the user through setting
     */
    val deleted: CounterMetricType by lazy {
        // These counters go to the metrics ping with application lifetime, unlike the events
        // above, whose ping lifetime clears them once the events ping is sent. Counter increments
        // must be positive.
        CounterMetricType(
            CommonMetricData(
                category = "addresses",
                name = "deleted",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            )
        )
    }

    /**
     * Number of address updated by the user through setting
     */
    val updated: CounterMetricType by lazy {
        CounterMetricType(
            CommonMetricData(
                category = "addresses",
                name = "updated",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            )
        )
    }

    data class ManagementAddressTappedExtra(val event: String) : EventExtras {
        override fun toExtraRecord(): Map<String, String> = mapOf("event" to event)
    }

    data class SavedAutofillExtra(val totalSavedAddress: Int, val region: String) : EventExtras {
        override fun toExtraRecord(): Map<String, String> =
            mapOf("total_saved_address" to totalSavedAddress.toString(), "region" to region)
    }
}
