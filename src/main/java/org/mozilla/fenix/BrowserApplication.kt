package org.mozilla.fenix

import android.app.Application
import org.mozilla.fenix.components.Components

/**
 * The application: owns the app's [Components].
 */
class BrowserApplication : Application() {
    val components by lazy { Components(this) }
}
