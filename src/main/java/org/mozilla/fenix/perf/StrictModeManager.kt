package org.mozilla.fenix.perf

/**
 * Sets the StrictMode policies of the app's threads.
 */
class StrictModeManager
