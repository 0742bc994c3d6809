/*
 * Checks AnnouncementDebouncer against a view that records each text it is asked to announce. A
 * second announcement made right after the first is dropped. Another is accepted once
 * lastAnnouncementTime is moved back by ANNOUNCEMENT_DEBOUNCE_MILLIS.
 */
package org.mozilla.fenix.utils

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnnouncementDebouncerTest {
    @Test
    fun `an announcement within the interval of the last one is dropped`() {
        val announced = mutableListOf<CharSequence>()
        val view = object : View(RuntimeEnvironment.getApplication()) {
            override fun announceForAccessibility(text: CharSequence) {
                announced += text
            }
        }
        val debouncer = AnnouncementDebouncer(0)
        debouncer.announce(view, "first")
        debouncer.announce(view, "second")
        assertEquals(listOf("first"), announced)

        // Moving the last time back one whole interval has the same effect as waiting, without
        // sleeping.
        debouncer.lastAnnouncementTime -= ANNOUNCEMENT_DEBOUNCE_MILLIS
        debouncer.announce(view, "third")
        assertEquals(listOf("first", "third"), announced)
    }
}
