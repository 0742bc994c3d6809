// Stand-in for the components library's engine concept: makes engine sessions, holds the engine's settings and the trackers its sessions blocked.
package mozilla.components.concept.engine

import mozilla.components.concept.base.profiler.Profiler

interface Engine {
    val settings: Settings
    val profiler: Profiler?

    val blockedTrackers: List<BlockedTracker>

    fun createSession(): EngineSession

    class BlockedTracker(val session: EngineSession, val url: String, val time: Long)
}
