/*
 * schedule registers one repeating broadcast alarm. Each time the alarm fires, the receiver calls
 * postWeeklyReport, which checks the experiment flag and whether notifications can show, sums the
 * blocked trackers over seven days and posts that count.
 */
package org.mozilla.fenix.privacyreport

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.runBlocking
import mozilla.components.feature.protection.dashboard.ProtectionsStorage
import mozilla.components.support.base.android.NotificationsDelegate
import org.mozilla.fenix.R
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.nimbus.FxNimbus

/**
 * PrivacyReportNotificationReceiver matches on this action, so the alarm intent and the receiver
 * must use the same string.
 */
internal const val PRIVACY_REPORT_WEEKLY_ACTION = "org.mozilla.fenix.privacyreport.WEEKLY"

/**
 * Sets a weekly alarm whose [PrivacyReportNotificationReceiver] posts the report (the trackers blocked in the last
 * 7 days) while the experiment enables the weekly privacy notification.
 */
object PrivacyReportNotificationScheduler {
    fun schedule(context: Context) {
        val intent = Intent(context, PrivacyReportNotificationReceiver::class.java).setAction(PRIVACY_REPORT_WEEKLY_ACTION)
        // An alarm already set keeps its time, so each start of the app doesn't push the report back.
        val flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE
        // With FLAG_NO_CREATE the lookup returns null when no matching broadcast exists; it finds
        // the alarm only because the call below uses this same intent and request code 0.
        if (PendingIntent.getBroadcast(context, 0, intent, flags) != null) return
        // A day of 86,400,000 ms gives a week of 604,800,000 ms, so the first report comes one
        // week after scheduling, not at once.
        val week = AlarmManager.INTERVAL_DAY * 7
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).setInexactRepeating(
            AlarmManager.RTC,
            System.currentTimeMillis() + week,
            week,
            PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE),
        )
    }

    internal fun postWeeklyReport(context: Context) {
        // The flag is checked when the alarm fires, not in schedule, so turning it off stops the
        // posts but not the alarms.
        if (!FxNimbus.features.weeklyPrivacyNotification.value().enabled) return
        val notificationManager = NotificationManagerCompat.from(context)
        context.ensurePrivacyReportNotificationChannelExists()
        if (notificationManager.privacyReportNotificationAvailability() != PrivacyReportNotificationAvailability.AVAILABLE) return
        val now = System.currentTimeMillis()
        // Day offsets run from 0 to 6, and runBlocking waits for each storage read in turn.
        val blocked = (0 until 7).sumOf { day ->
            val total = runBlocking { context.components.core.protectionsStorage.getTrackersTotal(ProtectionsStorage.startOfDay(now, day)) }
            // A day with no record counts as 0; for example, 3 ad trackers and 2 analytics
            // trackers make 5 for that day.
            total?.run { adCount + analyticsCount + socialCount + contentCount + cryptominingCount + fingerprintingCount + mozillaSocialCount + emailCount + scriptsAndSubResourcesCount } ?: 0
        }
        // blocked both chooses the plural form and fills in the number.
        context.showPrivacyReportNotification(
            NotificationsDelegate(notificationManager),
            PrivacyReportNotificationContent(
                title = context.getString(R.string.notification_privacy_report_title),
                text = context.resources.getQuantityString(R.plurals.notification_privacy_report_text, blocked, blocked),
            ),
        )
    }
}
