package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Events related to interaction with the PDF viewer
 */
object PdfViewer {
    /**
     * This metric was generated to correspond to the Glean event
     * {@code pdf_viewer.print_tapped}.
     */
    val printTapped by lazy {
        // All pdf_viewer events are disabled and sent only in the "events" ping. Since they are
        // built lazily, none is constructed until first read.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "pdf_viewer",
                name = "print_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf()
        )
    }
    /**
     * This metric was generated to correspond to the Glean event
     * {@code pdf_viewer.share_tapped}.
     */
    val shareTapped by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "pdf_viewer",
                name = "share_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf()
        )
    }
    /**
     * This metric was generated to correspond to the Glean event {@code pdf_viewer.sign_tapped}.
     */
    val signTapped by lazy {
        // sign_tapped takes no extras. In this object, the signature type is recorded only on the
        // dialog close and add events.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "pdf_viewer",
                name = "sign_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf()
        )
    }
    /**
     * The declared extra key is spelled "signature_type" in snake_case, the same as in
     * sign_dialog_add_tapped. The extras a caller records must use that spelling for the value to
     * match.
     */
    val signDialogCloseTapped by lazy {
        // This uses EventExtras rather than NoExtras because the event declares an extra key.
        EventMetricType<EventExtras>(
            CommonMetricData(
                category = "pdf_viewer",
                name = "sign_dialog_close_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf("signature_type")
        )
    }
    /**
     * This metric was generated to correspond to the Glean event
     * {@code pdf_viewer.sign_dialog_clear_tapped}.
     */
    val signDialogClearTapped by lazy {
        // Clearing the dialog carries no extras, unlike closing or adding.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "pdf_viewer",
                name = "sign_dialog_clear_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf()
        )
    }
    /**
     * This metric was generated to correspond to the Glean event
     * {@code pdf_viewer.sign_dialog_add_tapped}.
     */
    val signDialogAddTapped by lazy {
        // This shares the "signature_type" key with sign_dialog_close_tapped, so both report the
        // type under the same key.
        EventMetricType<EventExtras>(
            CommonMetricData(
                category = "pdf_viewer",
                name = "sign_dialog_add_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf("signature_type")
        )
    }
    /**
     * This metric was generated to correspond to the Glean event
     * {@code pdf_viewer.sign_dialog_add_completed}.
     */
    val signDialogAddCompleted by lazy {
        // Completion and failure are separate events with no extras. Neither carries the signature
        // type recorded on the add tap.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "pdf_viewer",
                name = "sign_dialog_add_completed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf()
        )
    }
    /**
     * This metric was generated to correspond to the Glean event
     * {@code pdf_viewer.sign_dialog_add_failure}.
     */
    val signDialogAddFailure by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "pdf_viewer",
                name = "sign_dialog_add_failure",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf()
        )
    }
    /**
     * This metric was generated to correspond to the Glean event
     * {@code pdf_viewer.download_tapped}.
     */
    val downloadTapped by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "pdf_viewer",
                name = "download_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf()
        )
    }

    data class SignDialogAddCompletedExtra(val signatureType: String) : EventExtras {
        override fun toExtraRecord(): Map<String, String> = mapOf("signature_type" to signatureType)
    }

    data class SignDialogAddFailureExtra(
        val reason: String,
        val signatureType: String,
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> =
            mapOf("reason" to reason, "signature_type" to signatureType)
    }
}
