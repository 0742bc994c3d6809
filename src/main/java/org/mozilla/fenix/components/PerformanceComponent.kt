package org.mozilla.fenix.components

import org.mozilla.fenix.perf.VisualCompletenessQueue

/**
 * The app's start-up performance helpers.
 */
class PerformanceComponent {
    val visualCompletenessQueue by lazy { VisualCompletenessQueue() }
}
