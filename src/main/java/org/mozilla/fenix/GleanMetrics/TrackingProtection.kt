/*
 * Declares the tracking_protection telemetry metrics as properties of one singleton, each built
 * lazily on first read from a CommonMetricData that fixes its category, name, target ping,
 * lifetime and enabled state. Callers record through the returned Glean metric objects, and the
 * object keeps no other state. Event metrics go to the "events" ping, while the two booleans and
 * the counter go to the "metrics" ping. All use the ping lifetime, so stored values are cleared
 * once their ping is submitted. No call order is needed, since each delegate builds its metric the
 * first time it is read.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.BooleanMetricType
import mozilla.telemetry.glean.private.CounterMetricType
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * An object containing metrics metadata to annotate recorded entries
 */
@Suppress("MaxLineLength")
object TrackingProtection {
    /**
     * The default lazy delegate is synchronized, so concurrent first reads still yield one shared
     * instance; the emptyList() argument defines no extra keys, matching the NoExtras type, so
     * each record call stores a bare event.
     */
    val etpSettings: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tracking_protection",
                name = "etp_settings",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
            ),
            emptyList(),
        )
    }

    /**
     * Same shape as etpSettings: an enabled events-ping event with no extras, differing only in
     * its name.
     */
    val etpTrackerList: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tracking_protection",
                name = "etp_tracker_list",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
            ),
            emptyList(),
        )
    }

    val exceptionAdded: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tracking_protection",
                name = "exception_added",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
            ),
            emptyList(),
        )
    }

    /**
     * Recording it appends one entry per call to the events ping, unlike the boolean metrics here,
     * which keep a single value.
     */
    val panelSettings: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tracking_protection",
                name = "panel_settings",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
            ),
            emptyList(),
        )
    }

    /**
     * With ping lifetime, this boolean keeps the last value set until the metrics ping is sent,
     * then reads as unset until it is set again.
     */
    val privacyReportNotificationAvailability: BooleanMetricType by lazy {
        BooleanMetricType(
            CommonMetricData(
                category = "tracking_protection",
                name = "privacy_report_notification_availability",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false,
            ),
        )
    }

    val privacyReportNotificationDismissed: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tracking_protection",
                name = "privacy_report_notification_dismissed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
            ),
            emptyList(),
        )
    }

    val privacyReportNotificationNotSent: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tracking_protection",
                name = "privacy_report_notification_not_sent",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
            ),
            emptyList(),
        )
    }

    /**
     * A plain no-extras event, so an entry carries only the timing Glean stores with every event
     * and no separate scheduled value.
     */
    val privacyReportNotificationScheduledAt: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tracking_protection",
                name = "privacy_report_notification_scheduled_at",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
            ),
            emptyList(),
        )
    }

    val privacyReportNotificationSent: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tracking_protection",
                name = "privacy_report_notification_sent",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
            ),
            emptyList(),
        )
    }

    /**
     * Each call adds its own event entry, so three runs before a submission give three entries,
     * while the counter below reports those runs as one total.
     */
    val privacyReportNotificationWorkerRan: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tracking_protection",
                name = "privacy_report_notification_worker_ran",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
            ),
            emptyList(),
        )
    }

    /**
     * Counter in the metrics ping whose total restarts after each submission because of the ping
     * lifetime: adding 1 twice before a ping reports 2, and the next ping starts again from
     * nothing.
     */
    val privacyReportNotificationWorkerRunCount: CounterMetricType by lazy {
        CounterMetricType(
            CommonMetricData(
                category = "tracking_protection",
                name = "privacy_report_notification_worker_run_count",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false,
            ),
        )
    }

    // Sent in the "metrics" ping.
    val privacyReportNotificationWorkerScheduled: BooleanMetricType by lazy {
        // Unlike the event metrics around it, this keeps one value per ping rather than one entry
        // per record call.
        BooleanMetricType(
            CommonMetricData(
                category = "tracking_protection",
                name = "privacy_report_notification_worker_scheduled",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false,
            ),
        )
    }

    /**
     * Like the other events here, it is enabled, so every record call adds an entry to the events
     * ping.
     */
    val privacyReportTapped: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tracking_protection",
                name = "privacy_report_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
            ),
            emptyList(),
        )
    }
}
