// Stand-in for the telemetry SDK's second metric-type package: the same types as private_, under this name.
package mozilla.telemetry.glean.`private`

typealias BooleanMetricType = mozilla.telemetry.glean.private_.BooleanMetricType
typealias CounterMetricType = mozilla.telemetry.glean.private_.CounterMetricType
typealias DatetimeMetricType = mozilla.telemetry.glean.private_.DatetimeMetricType
typealias EventExtras = mozilla.telemetry.glean.private_.EventExtras
typealias EventMetricType<T> = mozilla.telemetry.glean.private_.EventMetricType<T>
typealias LabeledMetricType<T> = mozilla.telemetry.glean.private_.LabeledMetricType<T>
typealias NoExtras = mozilla.telemetry.glean.private_.NoExtras
typealias TimingDistributionMetricType = mozilla.telemetry.glean.private_.TimingDistributionMetricType
