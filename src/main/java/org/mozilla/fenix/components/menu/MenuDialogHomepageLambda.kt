/*
 * This no-argument callback has three bodies chosen by classId. With 0, it dispatches
 * CustomizeHomepage to the fragment's menu store. With 1, it reports a failed authentication to
 * the SecureScreenAction handler. With any other value, it returns the browser store from the
 * preference fragment's context components.
 */
package org.mozilla.fenix.components.menu

import org.mozilla.fenix.components.menu.store.MenuAction
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.settings.biometric.ui.state.SecureScreenAction
import org.mozilla.fenix.translations.preferences.downloadlanguages.DownloadLanguagesPreferenceFragment

class MenuDialogHomepageLambda(
    val targetObject: Any,
    val classId: Byte,
) : Function0<Any> {
    override fun invoke(): Any {
        when (classId.toInt()) {
            0 -> {
                val fragment = targetObject as MenuDialogFragment
                fragment.menuStore.dispatch(MenuAction.Navigate.CustomizeHomepage)
            }
            1 -> {
                val onAction = targetObject as (SecureScreenAction) -> Unit
                // The handler's own result is returned, which is Unit for this function type.
                return onAction.invoke(SecureScreenAction.AuthenticationFlowAction.Failed)
            }
            else -> {
                val preferenceFragment = targetObject as DownloadLanguagesPreferenceFragment
                return preferenceFragment.requireContext().components.core.store
            }
        }
        return Unit
    }
}
