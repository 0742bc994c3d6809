package org.mozilla.fenix.perf

/**
 * The log of activity lifecycle events since the process started.
 */
class StartupActivityLog
