// Stand-in for the telemetry SDK's bucket spacing of custom distributions.
package mozilla.telemetry.glean.private

enum class HistogramType { EXPONENTIAL }
