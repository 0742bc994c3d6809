package org.mozilla.fenix.components

import android.content.Context
import org.mozilla.fenix.nimbus.LocalNimbus
import org.mozilla.fenix.utils.Settings

/**
 * The app's components, created once by the application.
 */
class Components(val context: Context) {
    val settings by lazy { Settings(context) }
    val nimbus by lazy { LocalNimbus(context, settings.preferences) }
}
