/*
 * Extension properties that reach the BrowserApplication and its shared components from any
 * Context, by casting the application context.
 */
package org.mozilla.fenix.ext

import android.content.Context
import org.mozilla.fenix.BrowserApplication
import org.mozilla.fenix.components.Components

val Context.application: BrowserApplication
    get() = applicationContext as BrowserApplication

val Context.components: Components
    get() = application.components
