package org.mozilla.fenix.privacyreport

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.core.app.NotificationManagerCompat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.GleanMetrics.TrackingProtection
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacyReportNotificationTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val availability get() = NotificationManagerCompat.from(context).privacyReportNotificationAvailability()
    private val sent get() = TrackingProtection.privacyReportNotificationSent.testGetValue()?.size ?: 0

    @Test
    fun `availability follows the app switch first, then the channel`() {
        shadowOf(manager).setNotificationsEnabled(false)
        assertEquals(PrivacyReportNotificationAvailability.APP_NOTIFICATIONS_DISABLED, availability)
        shadowOf(manager).setNotificationsEnabled(true)
        assertEquals(PrivacyReportNotificationAvailability.CHANNEL_MISSING, availability)

        context.ensurePrivacyReportNotificationChannelExists()
        assertEquals(PrivacyReportNotificationAvailability.AVAILABLE, availability)
        // The user turns the channel off; creating it again keeps that.
        manager.getNotificationChannel(PRIVACY_REPORT_CHANNEL_ID).importance = NotificationManager.IMPORTANCE_NONE
        context.ensurePrivacyReportNotificationChannelExists()
        assertEquals(1, manager.notificationChannels.size)
        assertEquals(PrivacyReportNotificationAvailability.CHANNEL_DISABLED, availability)
    }

    @Test
    fun `weekly report posts the deep link and records it, and its dismissal cancels it`() {
        val before = sent
        shadowOf(manager).setNotificationsEnabled(false)
        PrivacyReportNotificationScheduler.postWeeklyReport(context)
        assertEquals(0, shadowOf(manager).allNotifications.size)

        shadowOf(manager).setNotificationsEnabled(true)
        PrivacyReportNotificationScheduler.postWeeklyReport(context)
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("fenix://privacy_report", shadowOf(notification.contentIntent).savedIntent.dataString)
        assertEquals(before + 1, sent)

        notification.deleteIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }
}
