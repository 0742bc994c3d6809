package org.mozilla.fenix.perf

/**
 * Tells which kind of start (cold, warm, hot) the app is in, from the activity log and the start reason.
 */
class StartupStateProvider(
    private val startupLog: StartupActivityLog,
    private val startReasonProvider: AppStartReasonProvider,
)
