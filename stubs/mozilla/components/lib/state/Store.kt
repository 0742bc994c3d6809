// Stand-in for the components library's store: runs middleware, reduces actions into a new state and notifies observers.
package mozilla.components.lib.state

import java.util.concurrent.CopyOnWriteArrayList

open class Store<S : State, A : Action>(
    initialState: S,
    private val reducer: (S, A) -> S,
    middleware: List<Middleware<S, A>> = emptyList(),
) {
    private val observers = CopyOnWriteArrayList<(S) -> Unit>()

    var state: S = initialState
        private set

    private val context = object : MiddlewareContext<S, A> {
        override val state: S get() = this@Store.state
        override val store: Store<S, A> get() = this@Store

        override fun dispatch(action: A) = this@Store.dispatch(action)
    }

    private val chain: (A) -> Unit = middleware.foldRight<Middleware<S, A>, (A) -> Unit>({ reduce(it) }) { m, next ->
        { action -> m(context, next, action) }
    }

    @Synchronized
    fun dispatch(action: A) {
        chain(action)
    }

    /** Calls [observer] with the current state and after every change; the returned function unsubscribes. */
    fun observe(observer: (S) -> Unit): () -> Unit {
        observers.add(observer)
        observer(state)
        return { observers.remove(observer) }
    }

    private fun reduce(action: A) {
        val newState = reducer(state, action)
        if (newState == state) return
        state = newState
        observers.forEach { it(newState) }
    }
}
