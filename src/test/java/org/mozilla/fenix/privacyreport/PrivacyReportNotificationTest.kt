/*
 * Covers the weekly privacy report notification: whether it can be shown given the app
 * notification switch and its channel, the weekly alarm that posts it, the tracker count it
 * reports, and what tapping and dismissing it do. The alarm is read from the shadow AlarmManager,
 * where app start is expected to have put exactly one repeating alarm. Its PendingIntent is sent
 * directly to simulate the alarm firing. Glean event counts are compared against the count read
 * before each action.
 */
package org.mozilla.fenix.privacyreport

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.findNavController
import kotlinx.coroutines.runBlocking
import mozilla.components.feature.protection.dashboard.ProtectionsStorage
import mozilla.components.feature.protection.dashboard.db.TrackersDatabase
import mozilla.components.support.base.android.NotificationsDelegate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.GleanMetrics.TrackingProtection
import org.mozilla.fenix.HomeActivity
import org.mozilla.fenix.R
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.nimbus.FxNimbus
import org.mozilla.fenix.nimbus.LocalNimbus
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PrivacyReportNotificationTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * A getter, so each read reflects the current shadow switch and channel state.
     */
    private val availability get() = NotificationManagerCompat.from(context).privacyReportNotificationAvailability()
    /**
     * The number of recorded sent events, or 0 when none have been recorded yet.
     */
    private val sent get() = TrackingProtection.privacyReportNotificationSent.testGetValue()?.size ?: 0
    private val alarms get() = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    /**
     * Sends the PendingIntent of the single scheduled alarm and idles the looper so the work it
     * starts can finish; fails unless exactly one alarm is scheduled.
     */
    private fun weeklyAlarmGoesOff() {
        alarms.scheduledAlarms.single().operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `availability follows the app switch first, then the channel`() {
        // The app switch is checked before the channel: with notifications off and no channel, the
        // result is APP_NOTIFICATIONS_DISABLED, not CHANNEL_MISSING.
        shadowOf(manager).setNotificationsEnabled(false)
        assertEquals(PrivacyReportNotificationAvailability.APP_NOTIFICATIONS_DISABLED, availability)
        shadowOf(manager).setNotificationsEnabled(true)
        assertEquals(PrivacyReportNotificationAvailability.CHANNEL_MISSING, availability)

        context.ensurePrivacyReportNotificationChannelExists()
        assertEquals(PrivacyReportNotificationAvailability.AVAILABLE, availability)
        // The user turns the channel off; creating it again keeps that.
        manager.getNotificationChannel(PRIVACY_REPORT_CHANNEL_ID).importance = NotificationManager.IMPORTANCE_NONE
        context.ensurePrivacyReportNotificationChannelExists()
        // The second call leaves exactly one channel.
        assertEquals(1, manager.notificationChannels.size)
        assertEquals(PrivacyReportNotificationAvailability.CHANNEL_DISABLED, availability)
    }

    @Test
    fun `weekly report tells the trackers blocked this week, posts the deep link and records it, and its dismissal cancels it`() {
        TrackersDatabase.instance?.close() // another test's app may have opened it
        TrackersDatabase.instance = null
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // A data URL page that loads one script from ads.example; that script is expected to be
        // blocked and counted once for today and once for that host.
        activity.requireViewById<EditText>(R.id.homeUrl).setText("""data:text/html,<script src="https://ads.example/a.js"></script>""")
        activity.requireViewById<View>(R.id.homeGo).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val storage = context.components.core.protectionsStorage
        runBlocking {
            // Reads the totals recorded since the start of the current day.
            val today = storage.getTrackersTotal(ProtectionsStorage.startOfDay(System.currentTimeMillis()))
            assertEquals(1, today!!.scriptsAndSubResourcesCount)
            assertEquals(1, (storage.database.value as TrackersDatabase).trackerDao().getByHost("ads.example")!!.scriptsAndSubResourcesCount)
        }

        val before = sent
        weeklyAlarmGoesOff() // the experiment keeps it off by default
        // Turning the feature on takes both the file and a new initialize, so that FxNimbus reads
        // the file.
        File(context.filesDir, LocalNimbus.FILE_NAME).writeText("""{"weekly-privacy-notification": {"enabled": true}}""")
        FxNimbus.initialize { LocalNimbus(context, null) }
        // With the experiment on but app notifications off, the alarm posts nothing.
        shadowOf(manager).setNotificationsEnabled(false)
        weeklyAlarmGoesOff()
        assertEquals(0, shadowOf(manager).allNotifications.size)

        shadowOf(manager).setNotificationsEnabled(true)
        weeklyAlarmGoesOff()
        val notification = shadowOf(manager).allNotifications.single()
        // The content intent carries the deep link that opens the report.
        assertEquals("fenix://privacy_report", shadowOf(notification.contentIntent).savedIntent.dataString)
        assertEquals(before + 1, sent)
        // The singular wording matches the one tracker recorded above.
        assertEquals("1 tracker blocked this week", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // Sending the delete intent, the intent sent when the notification is dismissed, is
        // expected to cancel the notification.
        notification.deleteIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }

    @Test
    fun `tapping the report opens the list of blocked trackers and records the tap`() {
        val tapped = TrackingProtection.privacyReportTapped.testGetValue()?.size ?: 0
        // Posts the notification directly with an empty title and text, without the alarm or the
        // experiment, since only the tap is checked here.
        context.showPrivacyReportNotification(NotificationsDelegate(NotificationManagerCompat.from(context)), PrivacyReportNotificationContent("", ""))
        val tap = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        // The tap intent must resolve to HomeActivity before the activity is started with it
        // below.
        assertEquals(HomeActivity::class.java.name, context.packageManager.resolveActivity(tap, 0)!!.activityInfo.name)

        // Starting with the tap intent is expected to land on the tracking protection screen and
        // count one tap.
        val activity = Robolectric.buildActivity(HomeActivity::class.java, tap).setup().get()
        assertEquals(R.id.trackingProtectionFragment, activity.findNavController(R.id.container).currentDestination?.id)
        assertEquals(tapped + 1, TrackingProtection.privacyReportTapped.testGetValue()!!.size)
    }

    @Test
    fun `the weekly alarm set at start keeps its time when the app starts again`() {
        // The alarm set when the app started; scheduling again after a short sleep, when the
        // current time has moved on, is expected to keep the same trigger time.
        val first = alarms.scheduledAlarms.single()
        Thread.sleep(2)
        PrivacyReportNotificationScheduler.schedule(context)
        assertEquals(first.triggerAtTime, alarms.scheduledAlarms.single().triggerAtTime)
        // The alarm repeats every 7 days: 86,400,000 ms times 7 is 604,800,000 ms.
        assertEquals(AlarmManager.INTERVAL_DAY * 7, first.interval)
    }
}
