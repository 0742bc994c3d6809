/*
 * Declares the trust_panel telemetry metrics, each built lazily on first read from a
 * CommonMetricData that names its category, ping and lifetime. One boolean goes to the "metrics"
 * ping and one event goes to the "events" ping. Both use the ping lifetime, so stored data clears
 * after submission.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.BooleanMetricType
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * An object containing metrics metadata to annotate recorded entries.
 */
object TrustPanel {

    /**
     * Holds one value per metrics ping, so setting it twice before submission keeps only the later
     * value.
     */
    val qwac: BooleanMetricType by lazy {
        BooleanMetricType(
            CommonMetricData(
                category = "trust_panel",
                name = "qwac",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false,
            ),
        )
    }

    /**
     * Event sent in the "events" ping; created disabled.
     */
    val securityCertificate: EventMetricType<NoExtras> by lazy {
        // Because disabled is true, record calls on this metric store nothing, so the events ping
        // never carries it while the flag stays set.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "trust_panel",
                name = "security_certificate",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true,
            ),
            emptyList(),
        )
    }
}
