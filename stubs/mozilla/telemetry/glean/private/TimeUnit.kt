// Stand-in for the telemetry SDK's time units of timing and datetime metrics.
package mozilla.telemetry.glean.private

enum class TimeUnit { MILLISECOND }
