package org.mozilla.fenix.perf

/**
 * Tells how the app was launched for an app link intent, from the start reason.
 */
class AppLinkIntentLaunchTypeProvider(private val appStartReasonProvider: AppStartReasonProvider)
