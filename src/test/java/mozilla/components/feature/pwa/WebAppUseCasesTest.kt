/*
 * Checks that adding the selected tab to the home screen pins exactly one launcher shortcut,
 * labelled with the page title, whose intent carries the page URL as its data.
 */
package mozilla.components.feature.pwa

import android.content.pm.ShortcutManager
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.browser.state.state.ContentState
import mozilla.components.browser.state.state.TabSessionState
import mozilla.components.browser.state.store.BrowserStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebAppUseCasesTest {
    @Test
    fun `add to home screen pins a shortcut to the selected page`() {
        val context = RuntimeEnvironment.getApplication()
        val shortcuts = context.getSystemService(ShortcutManager::class.java)!!
        // Pin support is turned on in the shadow ShortcutManager so the pin request can go
        // through.
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(true)
        val tab = TabSessionState(content = ContentState("https://page.example/", "Page"))
        // selectedTabId makes this tab the selected one, which is the page the use case pins.
        val store = BrowserStore(BrowserState(tabs = listOf(tab), selectedTabId = tab.id))

        WebAppUseCases(context, store, WebAppShortcutManager()).addToHomescreen()

        // single() fails if none or more than one shortcut was pinned.
        val pinned = shortcuts.pinnedShortcuts.single()
        assertEquals("Page", pinned.shortLabel)
        assertEquals("https://page.example/", pinned.intent!!.dataString)
    }
}
