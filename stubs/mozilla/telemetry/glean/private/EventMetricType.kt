// Stand-in for the telemetry SDK's event metric: keeps each recorded event's allowed extras in memory.
package mozilla.telemetry.glean.private

import mozilla.telemetry.glean.internal.CommonMetricData

class EventMetricType<T : EventExtras>(
    val meta: CommonMetricData,
    val allowedExtraKeys: List<String> = emptyList(),
) {
    private val events = mutableListOf<Map<String, String>>()

    fun record(extra: T? = null) {
        if (meta.disabled) return
        val kept = extra?.toExtraRecord().orEmpty().filterKeys { it in allowedExtraKeys }
        synchronized(events) { events.add(kept) }
    }

    fun testGetValue(): List<Map<String, String>>? = synchronized(events) { events.toList().ifEmpty { null } }
}
