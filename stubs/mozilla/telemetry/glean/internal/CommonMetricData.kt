// Stand-in for the telemetry SDK's metric identity: what every metric type is built from.
package mozilla.telemetry.glean.internal

data class CommonMetricData(
    val category: String,
    val name: String,
    val sendInPings: List<String>,
    val lifetime: Lifetime,
    val disabled: Boolean,
    val dynamicLabel: String? = null,
)
