package org.mozilla.fenix.privacyreport

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import mozilla.components.support.base.ids.SharedIdsHelper

/**
 * Posts the weekly privacy report when its alarm goes off and removes the notification when it is dismissed.
 */
class PrivacyReportNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            PRIVACY_REPORT_WEEKLY_ACTION -> PrivacyReportNotificationScheduler.postWeeklyReport(context)
            PRIVACY_REPORT_DISMISS_ACTION -> NotificationManagerCompat.from(context).cancel(
                PRIVACY_REPORT_NOTIFICATION_TAG,
                SharedIdsHelper.getIdForTag(context, PRIVACY_REPORT_NOTIFICATION_TAG),
            )
        }
    }
}
