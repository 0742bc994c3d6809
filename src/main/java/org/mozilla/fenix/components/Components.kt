package org.mozilla.fenix.components

import android.content.Context

/**
 * The app's components, created once by the application.
 */
class Components(val context: Context)
