/*
 * Picks by classId. With 0, it tells the fragment's menu store that the summarization menu item
 * was exposed. With any other value, it reports OnDispose to the SecureScreenAction handler held
 * in targetObject.
 */
package org.mozilla.fenix.components.menu

import org.mozilla.fenix.components.menu.store.MenuAction
import org.mozilla.fenix.settings.biometric.ui.state.SecureScreenAction

class MenuDialogSummarizationLambda(
    val targetObject: Any,
    val classId: Byte,
) : Function0<Unit> {
    override fun invoke() {
        when (classId.toInt()) {
            0 -> {
                val dialogFragment = targetObject as MenuDialogFragment
                dialogFragment.menuStore.dispatch(MenuAction.OnSummarizationMenuExposed)
            }
            else -> {
                val onAction = targetObject as (SecureScreenAction) -> Unit
                onAction.invoke(SecureScreenAction.LifecycleAction.OnDispose)
            }
        }
    }
}
