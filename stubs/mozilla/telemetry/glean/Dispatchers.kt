// Stand-in for the telemetry SDK's dispatchers: metrics here record at once, so the delayed one holds nothing.
package mozilla.telemetry.glean

object Dispatchers {
    object Delayed
}
