// Stand-in for the components library's profiler concept: marks points in a profile.
package mozilla.components.concept.base.profiler

interface Profiler {
    fun addMarker(markerName: String)
}
