// Stand-in for the telemetry SDK's labeled metric identity.
package mozilla.telemetry.glean.internal

sealed class LabeledMetricData {
    abstract val cmd: CommonMetricData

    class Common(override val cmd: CommonMetricData) : LabeledMetricData()
}
