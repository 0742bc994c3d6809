// Stand-in for the components library's store middleware: sees each action before the reducer and passes it on (or not).
package mozilla.components.lib.state

typealias Middleware<S, A> = (context: MiddlewareContext<S, A>, next: (A) -> Unit, action: A) -> Unit

interface MiddlewareContext<S : State, A : Action> {
    val state: S
    val store: Store<S, A>

    fun dispatch(action: A)
}
