/*
 * Picks by classId. With 0, it dispatches the Settings navigation action to the fragment's menu
 * store. With any other value, it tells the SecureScreenAction handler in targetObject that an
 * authentication flow started.
 */
package org.mozilla.fenix.components.menu

import org.mozilla.fenix.components.menu.store.MenuAction
import org.mozilla.fenix.settings.biometric.ui.state.SecureScreenAction

class MenuDialogSettingsLambda(
    val targetObject: Any,
    val classId: Byte,
) : Function0<Unit> {
    override fun invoke() {
        when (classId.toInt()) {
            0 -> {
                val fragment = targetObject as MenuDialogFragment
                fragment.menuStore.dispatch(MenuAction.Navigate.Settings)
            }
            else -> {
                val onAction = targetObject as (SecureScreenAction) -> Unit
                onAction.invoke(SecureScreenAction.AuthenticationFlowAction.Started)
            }
        }
    }
}
