/*
 * Keeps the objects passed in for later use; only the crash reporter is made here, lazily from the
 * context on first read, with the same instance returned on every later read.
 */
package org.mozilla.fenix.components

import android.content.Context
import mozilla.components.lib.crash.CrashReporter
import org.mozilla.experiments.nimbus.FeaturesInterface
import org.mozilla.fenix.perf.VisualCompletenessQueue
import org.mozilla.fenix.utils.Settings

/**
 * The app's crash reporting and telemetry parts.
 */
class Analytics(
    private val context: Context,
    private val settings: Settings,
    private val nimbus: FeaturesInterface,
    private val visualCompletenessQueue: VisualCompletenessQueue,
    private val buildMetadata: String,
) {
    val crashReporter: CrashReporter by lazy { CrashReporter(context) }
}
