package org.mozilla.fenix.utils

/**
 * Keeps the time of the last announcement together with the clock used to read the current time.
 */
class AnnouncementDebouncer(@Suppress("UNUSED_PARAMETER") flags: Int) {
    @JvmField
    var lastAnnouncementTime: Long = 0

    /**
     * Wall-clock epoch milliseconds, which can jump when the device time changes.
     */
    @JvmField
    val currentTimeMillis: () -> Long = { System.currentTimeMillis() }
}
