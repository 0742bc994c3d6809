/*
 * Returns either the `androidUiTools` setting of the pdfViewer Nimbus feature or a new labeled
 * counter metric, selected by classId. The metric's labels come from
 * RecentSyncedTabs.recentSyncedTabShownLabel. Unlike the event metrics built by the other lambdas
 * here, it is sent in the metrics ping and is not disabled.
 */
package org.mozilla.fenix.utils

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.LabeledMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.CounterMetricType
import mozilla.telemetry.glean.private.LabeledMetricType
import org.mozilla.fenix.GleanMetrics.RecentSyncedTabs
import org.mozilla.fenix.nimbus.FxNimbus

class SettingsLambda80(val classId: Byte): Function0<Any?> {
    override fun invoke(): Any? {
        return when(classId) {
            // Reads `androidUiTools` rather than `enabled`, so the result's type follows that
            // field.
            0.toByte() -> { FxNimbus.features.pdfViewer.value().androidUiTools }
            else -> { LabeledMetricType<CounterMetricType>(
                LabeledMetricData.Common(
                CommonMetricData(
                        category = "recent_synced_tabs",
                        name = "recent_synced_tab_shown",
                        sendInPings = listOf("metrics"),
                        lifetime = Lifetime.PING,
                        disabled = false
                )),
                RecentSyncedTabs.recentSyncedTabShownLabel,
                null) }
        }
    }
}
