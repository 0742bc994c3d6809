// Stand-in for the telemetry SDK's event extras: the key/value strings an event carries.
package mozilla.telemetry.glean.private

interface EventExtras {
    fun toExtraRecord(): Map<String, String>
}
