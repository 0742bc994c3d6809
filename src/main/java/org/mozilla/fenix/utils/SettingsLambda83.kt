/*
 * Returns, by classId, either the `hideCollectionsUi` field of the collectionsToTabGroupsMigration
 * feature or a new, disabled recent_tabs event metric. Each call re-evaluates, so no value is held
 * between calls.
 */
package org.mozilla.fenix.utils

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras
import org.mozilla.fenix.nimbus.FxNimbus

class SettingsLambda83(val classId: Byte): Function0<Any?> {
    override fun invoke(): Any? {
        return when(classId) {
            // Reads `hideCollectionsUi` rather than `enabled`, while SettingsLambda84 reads
            // `enabled` of the same feature.
            0.toByte() -> { FxNimbus.features.collectionsToTabGroupsMigration.value().hideCollectionsUi }
            else -> { EventMetricType<NoExtras>(
                CommonMetricData(
                        category = "recent_tabs",
                        name = "recent_tab_opened",
                        sendInPings = listOf("events"),
                        lifetime = Lifetime.PING,
                        disabled = true
                ), emptyList())
            }
        }
    }
}
