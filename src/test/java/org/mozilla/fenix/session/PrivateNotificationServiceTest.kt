/*
 * Drives the home screen under Robolectric: switching on private mode, entering a URL and pressing
 * go must start PrivateNotificationService. The test then builds that service from the captured
 * start intent and reads the title of the single notification posted. It reads the title once
 * after creation and again after all notifications are cancelled and a configuration change is
 * delivered.
 */
package org.mozilla.fenix.session

import android.app.Notification
import android.app.NotificationManager
import android.content.res.Configuration
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.HomeActivity
import org.mozilla.fenix.R
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivateNotificationServiceTest {
    @Test
    fun `a private tab opened from home starts the notification, posted again on a configuration change`() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        activity.requireViewById<CompoundButton>(R.id.homePrivate).isChecked = true
        activity.requireViewById<EditText>(R.id.homeUrl).setText("https://example.org/")
        activity.requireViewById<View>(R.id.homeGo).performClick()
        // Idling the main looper runs the work the click posted, so the service start is recorded
        // before nextStartedService is read.
        shadowOf(getMainLooper()).idle()
        val started = shadowOf(activity.application).nextStartedService
        assertEquals(PrivateNotificationService::class.java.name, started.component!!.className)

        val service = Robolectric.buildService(PrivateNotificationService::class.java, started).create().get()
        val manager = activity.getSystemService(NotificationManager::class.java)!!
        val title = { shadowOf(manager).allNotifications.single().extras.getString(Notification.EXTRA_TITLE) }
        assertEquals("Private tabs open", title())
        // Cancelling first shows that the title read below comes from a notification posted again
        // by onConfigurationChanged, because single() throws on an empty list.
        manager.cancelAll()
        service.onConfigurationChanged(Configuration(activity.resources.configuration))
        shadowOf(getMainLooper()).idle()
        assertEquals("Private tabs open", title())
    }
}
