package org.mozilla.fenix.privacyreport

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.core.app.NotificationManagerCompat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.GleanMetrics.TrackingProtection
import org.mozilla.fenix.nimbus.FxNimbus
import org.mozilla.fenix.nimbus.LocalNimbus
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PrivacyReportNotificationTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val availability get() = NotificationManagerCompat.from(context).privacyReportNotificationAvailability()
    private val sent get() = TrackingProtection.privacyReportNotificationSent.testGetValue()?.size ?: 0
    private val alarms get() = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    private fun weeklyAlarmGoesOff() {
        alarms.scheduledAlarms.single().operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
    }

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
        weeklyAlarmGoesOff() // the experiment keeps it off by default
        File(context.filesDir, LocalNimbus.FILE_NAME).writeText("""{"weekly-privacy-notification": {"enabled": true}}""")
        FxNimbus.initialize { LocalNimbus(context, null) }
        shadowOf(manager).setNotificationsEnabled(false)
        weeklyAlarmGoesOff()
        assertEquals(0, shadowOf(manager).allNotifications.size)

        shadowOf(manager).setNotificationsEnabled(true)
        weeklyAlarmGoesOff()
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("fenix://privacy_report", shadowOf(notification.contentIntent).savedIntent.dataString)
        assertEquals(before + 1, sent)

        notification.deleteIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }

    @Test
    fun `the weekly alarm set at start keeps its time when the app starts again`() {
        val first = alarms.scheduledAlarms.single()
        Thread.sleep(2)
        PrivacyReportNotificationScheduler.schedule(context)
        assertEquals(first.triggerAtTime, alarms.scheduledAlarms.single().triggerAtTime)
        assertEquals(AlarmManager.INTERVAL_DAY * 7, first.interval)
    }
}
