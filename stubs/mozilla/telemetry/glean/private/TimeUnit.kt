// Stand-in for the telemetry SDK's time unit as seen from the metric types' package.
package mozilla.telemetry.glean.private

typealias TimeUnit = mozilla.telemetry.glean.internal.TimeUnit
