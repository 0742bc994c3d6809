/*
 * Picks by classId. With 0, it dispatches the Summarizer navigation action to the fragment's menu
 * store. With any other value, it reports a successful authentication to the SecureScreenAction
 * handler in targetObject.
 */
package org.mozilla.fenix.components.menu

import org.mozilla.fenix.components.menu.store.MenuAction
import org.mozilla.fenix.settings.biometric.ui.state.SecureScreenAction

class MenuDialogSummarizerLambda(
    val targetObject: Any,
    val classId: Byte,
) : Function0<Unit> {
    override fun invoke() {
        when (classId.toInt()) {
            0 -> {
                val dialogFragment = targetObject as MenuDialogFragment
                dialogFragment.menuStore.dispatch(MenuAction.Navigate.Summarizer)
            }
            else -> {
                val onAction = targetObject as (SecureScreenAction) -> Unit
                onAction(SecureScreenAction.AuthenticationFlowAction.Succeeded)
            }
        }
    }
}
