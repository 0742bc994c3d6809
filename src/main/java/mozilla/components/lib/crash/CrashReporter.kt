package mozilla.components.lib.crash

import android.content.Context

/**
 * The app's crash reporter.
 */
class CrashReporter(private val context: Context)
