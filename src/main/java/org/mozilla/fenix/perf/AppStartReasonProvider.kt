package org.mozilla.fenix.perf

/**
 * Tells why the process was started.
 */
class AppStartReasonProvider
