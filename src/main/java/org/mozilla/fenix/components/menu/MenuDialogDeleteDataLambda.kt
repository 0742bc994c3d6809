/*
 * This no-argument callback returns Any, and its body depends on classId. With 0, it builds a
 * DefaultDeleteBrowsingDataController for the MenuDialogFragment in targetObject. The pieces come
 * from the fragment's context components: tab and download removal use cases, history and
 * permission storage, the browser and app stores, the engine and the settings. With any other
 * value, it sends UnlockTapped to the SecureScreenAction handler in targetObject and returns Unit.
 */
package org.mozilla.fenix.components.menu

import org.mozilla.fenix.ext.components
import org.mozilla.fenix.settings.biometric.ui.state.SecureScreenAction
import org.mozilla.fenix.settings.deletebrowsingdata.DefaultDeleteBrowsingDataController

class MenuDialogDeleteDataLambda(
    val targetObject: Any,
    val classId: Byte,
) : Function0<Any> {
    override fun invoke(): Any {
        when (classId.toInt()) {
            0 -> {
                val fragment = targetObject as MenuDialogFragment
                // requireContext throws an IllegalStateException when the fragment is not
                // attached, so this branch must run while it is.
                val deleteDataUseCases = DefaultDeleteBrowsingDataController.DeleteDataUseCases(
                    fragment.requireContext().components.useCases.tabsUseCases.removeAllTabs,
                    fragment.requireContext().components.useCases.downloadUseCases.removeAllDownloads,
                )
                val dataStorage = DefaultDeleteBrowsingDataController.DataStorage(
                    fragment.requireContext().components.core.historyStorage,
                    fragment.requireContext().components.core.permissionStorage,
                )
                val appStore = fragment.requireContext().components.appStore
                val stores = DefaultDeleteBrowsingDataController.Stores(
                    fragment.requireContext().components.core.store,
                    appStore,
                )
                // Each call returns a newly built controller rather than a shared one.
                return DefaultDeleteBrowsingDataController(
                    deleteDataUseCases,
                    dataStorage,
                    stores,
                    fragment.requireContext().components.core.engine,
                    fragment.requireContext().components.settings,
                )
            }
            else -> {
                val onAction = targetObject as Function1<SecureScreenAction, Unit>
                onAction.invoke(SecureScreenAction.UnlockScreenAction.UnlockTapped)
            }
        }
        return Unit
    }
}
