/*
 * Groups the feature use cases around one browser store and engine; each is built on first use
 * from the constructor's arguments, so creating this object creates none of them.
 */
package org.mozilla.fenix.components

import android.content.Context
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.concept.engine.Engine
import mozilla.components.feature.contextmenu.ContextMenuUseCases
import mozilla.components.feature.downloads.DownloadsUseCases
import mozilla.components.feature.pwa.WebAppShortcutManager
import mozilla.components.feature.pwa.WebAppUseCases
import mozilla.components.feature.session.SessionUseCases
import mozilla.components.feature.session.TrackingProtectionUseCases
import mozilla.components.feature.tabs.TabsUseCases

/**
 * The use cases of the browser's features.
 */
class UseCases(context: Context, store: BrowserStore, engine: Engine) {
    val tabsUseCases by lazy { TabsUseCases(store) }
    val sessionUseCases by lazy { SessionUseCases(store) }
    val downloadUseCases by lazy { DownloadsUseCases(context) }
    /**
     * Needs both the store and the engine, unlike the use cases that take only the store.
     */
    val trackingProtectionUseCases by lazy { TrackingProtectionUseCases(store, engine) }
    /**
     * Gets a shortcut manager of its own when first built.
     */
    val webAppUseCases by lazy { WebAppUseCases(context, store, WebAppShortcutManager()) }
    val contextMenuUseCases by lazy { ContextMenuUseCases(store) }
}
