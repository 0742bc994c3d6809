// Stand-in for the components library's profiler interface: markers the engine's profiler records.
package mozilla.components.concept.base.profiler

interface Profiler {
    fun isProfilerActive(): Boolean

    fun getProfilerTime(): Double?

    fun addMarker(markerName: String, startTime: Double?, text: String?)
}
