/*
 * For classId 0, returns the Nimbus fxSuggest enabled flag; for every other classId, constructs a
 * pdf_viewer event metric that allows the extra keys reason and signature_type.
 */
package org.mozilla.fenix.utils

class SettingsLambda48(
    val classId: Byte
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? =
        when (classId) {
            // The flag's state at invoke time decides the result, not its state when this object
            // was created.
            0.toByte() -> org.mozilla.fenix.nimbus.FxNimbus.features.fxSuggest.value().enabled
            else ->
        mozilla.telemetry.glean.private.EventMetricType<org.mozilla.fenix.GleanMetrics.PdfViewer.SignDialogAddFailureExtra>(mozilla.telemetry.glean.internal.CommonMetricData(category = "pdf_viewer", name = "sign_dialog_add_failure", sendInPings = listOf("events"), lifetime = mozilla.telemetry.glean.internal.Lifetime.PING, disabled = true), listOf("reason", "signature_type"))
        }
}
