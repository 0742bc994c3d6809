// Stand-in for the components library's engine concept: makes engine sessions and holds the engine's settings.
package mozilla.components.concept.engine

import mozilla.components.concept.base.profiler.Profiler

interface Engine {
    val settings: Settings
    val profiler: Profiler?

    fun createSession(): EngineSession
}
