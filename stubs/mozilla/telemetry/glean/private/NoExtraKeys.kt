// Stand-in for the telemetry SDK's extras of an event that declares no keys.
package mozilla.telemetry.glean.private

class NoExtraKeys : EventExtras {
    override fun toExtraRecord(): Map<String, String> = emptyMap()
}
