/*
 * Maps classId to a result when invoked: 0 reads the Nimbus homepageWrexhamWidget flag, and any
 * other value builds a pdf_viewer event metric whose only extra key is signature_type.
 */
package org.mozilla.fenix.utils

class SettingsLambda47(
    val classId: Byte
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? =
        when (classId) {
            // The flag is read through value() on each call and is not held in a field.
            0.toByte() -> org.mozilla.fenix.nimbus.FxNimbus.features.homepageWrexhamWidget.value().enabled
            else ->
        mozilla.telemetry.glean.private.EventMetricType<org.mozilla.fenix.GleanMetrics.PdfViewer.SignDialogAddCompletedExtra>(mozilla.telemetry.glean.internal.CommonMetricData(category = "pdf_viewer", name = "sign_dialog_add_completed", sendInPings = listOf("events"), lifetime = mozilla.telemetry.glean.internal.Lifetime.PING, disabled = true), listOf("signature_type"))
        }
}
