// Stand-in for the components library's engine session: loads pages, moves in its history and tells its observers what the page does; says what a long press hits.
package mozilla.components.concept.engine

import java.util.concurrent.CopyOnWriteArrayList
import mozilla.components.concept.engine.prompt.PromptRequest

abstract class EngineSession {
    interface Observer {
        fun onLocationChange(url: String) = Unit

        fun onLoadingStateChange(loading: Boolean) = Unit

        fun onPromptRequest(promptRequest: PromptRequest) = Unit

        fun onAutoplayMedia() = Unit

        fun onHistoryIndexChange(index: Int) = Unit
    }

    class LoadUrlFlags(val value: Int) {
        companion object {
            const val BYPASS_CACHE = 1

            fun none() = LoadUrlFlags(0)

            fun select(vararg flags: Int) = LoadUrlFlags(flags.fold(0) { all, flag -> all or flag })
        }
    }

    private val observers = CopyOnWriteArrayList<Observer>()

    fun register(observer: Observer) {
        observers.add(observer)
    }

    protected fun notifyObservers(block: Observer.() -> Unit) = observers.forEach(block)

    abstract fun loadUrl(url: String)

    abstract fun reload(flags: LoadUrlFlags = LoadUrlFlags.none())

    abstract fun stopLoading()

    abstract fun goForward()

    abstract fun goToHistoryIndex(index: Int)

    /** What a long press on the page hits, or null when the engine reports nothing there. */
    open fun longPress(): HitResult? = null
}
