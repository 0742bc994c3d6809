/*
 * Dispatches a reload to the fragment's menu store, passing bypassCache through so the caller
 * decides whether the cache is skipped.
 */
package org.mozilla.fenix.components.menu

import org.mozilla.fenix.components.menu.store.MenuAction

class MenuDialogReloadLambda(
    val fragment: MenuDialogFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(bypassCache: Boolean) {
        fragment.menuStore.dispatch(MenuAction.Navigate.Reload(bypassCache))
    }
}
