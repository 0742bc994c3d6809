// Stand-in for the components library's store extension: observes a store while a lifecycle owner is not destroyed.
package mozilla.components.lib.state.ext

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import mozilla.components.lib.state.Action
import mozilla.components.lib.state.State
import mozilla.components.lib.state.Store

fun <S : State, A : Action> Store<S, A>.observe(owner: LifecycleOwner, observer: (S) -> Unit) {
    val unsubscribe = observe(observer)
    owner.lifecycle.addObserver(
        object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = unsubscribe()
        },
    )
}
