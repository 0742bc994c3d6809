package mozilla.components.feature.pwa

import android.content.Context
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.browser.state.store.BrowserStore
import org.mozilla.fenix.nimbus.MarketingDataLambda2

/**
 * Web app use cases over the browser's selected tab.
 */
class WebAppUseCases(
    val applicationContext: Context,
    val store: BrowserStore,
    val shortcutManager: WebAppShortcutManager,
) {
    val addToHomescreen by lazy { MarketingDataLambda2(this, 1).invoke() as AddToHomescreenUseCase }

    /**
     * Asks the launcher to pin a shortcut to the selected tab's page.
     */
    class AddToHomescreenUseCase(
        private val applicationContext: Context,
        private val store: BrowserStore,
        private val shortcutManager: WebAppShortcutManager,
    ) {
        operator fun invoke(): Boolean =
            store.state.selectedTab?.let { shortcutManager.requestPinShortcut(applicationContext, it.content.url, it.content.title) } ?: false
    }
}
