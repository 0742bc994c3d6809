/*
 * Each invocation dispatches the Stop navigation action to the fragment's menu store.
 */
package org.mozilla.fenix.components.menu

import org.mozilla.fenix.components.menu.store.MenuAction

class MenuDialogStopLambda(
    val fragment: MenuDialogFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.menuStore.dispatch(MenuAction.Navigate.Stop)
    }
}
