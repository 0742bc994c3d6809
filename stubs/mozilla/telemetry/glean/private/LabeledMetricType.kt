// Stand-in for the telemetry SDK's labeled counter: one counter per label, unknown labels under "__other__".
package mozilla.telemetry.glean.private

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.LabeledMetricData
import mozilla.telemetry.glean.internal.Lifetime

class LabeledMetricType<T : CounterMetricType>(
    val meta: LabeledMetricData,
    val subMetric: T,
    val labels: Set<String>?,
) {
    constructor(
        category: String,
        name: String,
        sendInPings: List<String>,
        lifetime: Lifetime,
        disabled: Boolean,
        subMetric: T,
        labels: Set<String>? = null,
    ) : this(LabeledMetricData.Common(CommonMetricData(category, name, sendInPings, lifetime, disabled)), subMetric, labels)

    private val byLabel = mutableMapOf<String, T>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    operator fun get(label: String): T {
        // A null label set accepts any label here, while Glean validates dynamic labels and caps
        // their number, using __other__ beyond it.
        val key = if (labels == null || label in labels) label else "__other__"
        return byLabel.getOrPut(key) {
            CounterMetricType(meta.cmd.copy(name = "${meta.cmd.name}/$key")) as T
        }
    }
}
