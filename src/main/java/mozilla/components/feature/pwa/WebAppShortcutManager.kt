/*
 * Pins a launcher shortcut whose id is the URL and whose VIEW intent opens that URL in this app's
 * own package, labelled with the title or, when the title is empty, the URL; it returns what
 * ShortcutManagerCompat.requestPinShortcut reports.
 */
package mozilla.components.feature.pwa

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat

/**
 * Pins home screen shortcuts that open a page in this app.
 */
class WebAppShortcutManager {
    fun requestPinShortcut(context: Context, url: String, title: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(context.packageName)
        val shortcut = ShortcutInfoCompat.Builder(context, url)
            .setShortLabel(title.ifEmpty { url })
            .setIntent(intent)
            .build()
        return ShortcutManagerCompat.requestPinShortcut(context, shortcut, null)
    }
}
