package org.mozilla.fenix.utils

import android.view.View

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

/**
 * Time within which a further announcement after the last one is dropped.
 */
const val ANNOUNCEMENT_DEBOUNCE_MILLIS = 1000L

/**
 * Announces [text] through [view] unless the last announcement was less than
 * [ANNOUNCEMENT_DEBOUNCE_MILLIS] ago.
 */
fun AnnouncementDebouncer.announce(view: View, text: CharSequence) {
    val now = currentTimeMillis()
    if (now - lastAnnouncementTime < ANNOUNCEMENT_DEBOUNCE_MILLIS) return
    lastAnnouncementTime = now
    view.announceForAccessibility(text)
}
