/*
 * A Function0 that builds the "viewed" event metric of category "shortcuts_library" when classId
 * is 0 and returns null otherwise. Each call constructs a new disabled instance with no extras,
 * sent in the "events" ping.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

class ShortcutsLibraryViewedInitializer(val classId: Byte) :
    Function0<Any?> {
    override fun invoke(): Any? {
        // classId is widened to Int before matching, so only the byte value 0 selects a metric,
        // while values such as 1 or -1 give null.
        return when (classId.toInt()) {
            0 -> EventMetricType<NoExtras>(
                CommonMetricData(
                    category = "shortcuts_library",
                    name = "viewed",
                    sendInPings = listOf("events"),
                    lifetime = Lifetime.PING,
                    disabled = true
                ),
                emptyList()
            )
            else -> null
        }
    }
}
