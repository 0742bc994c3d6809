/*
 * Creates the privacy report notification channel, reports whether that notification can currently
 * be shown, and posts it. Posting first makes sure the channel exists, so callers need no separate
 * setup call. The availability check looks at the app-wide notification switch before the channel,
 * and returns the first blocking reason it finds. A tap on the posted notification opens the
 * privacy report deep link, and a swipe-away sends the dismiss action to the receiver.
 */
package org.mozilla.fenix.privacyreport

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.app.NotificationManagerCompat

import mozilla.components.support.base.android.NotificationsDelegate
import mozilla.components.support.base.ids.SharedIdsHelper

import org.mozilla.fenix.GleanMetrics.TrackingProtection
import org.mozilla.fenix.R
import org.mozilla.fenix.utils.createBaseNotification

internal const val PRIVACY_REPORT_CHANNEL_ID = "org.mozilla.fenix.privacyreport.channel"

internal const val PRIVACY_REPORT_NOTIFICATION_TAG = "org.mozilla.fenix.privacyreport.tag"

internal const val PRIVACY_REPORT_PENDING_INTENT_TAG = "org.mozilla.fenix.privacyreport.pending_intent"

internal const val PRIVACY_REPORT_DISMISS_ACTION = "org.mozilla.fenix.privacyreport.DISMISSED"

internal fun Context.ensurePrivacyReportNotificationChannelExists() {
    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // An existing channel is passed back unchanged, so any settings the user already chose for it
    // are kept.
    val channel = notificationManager.getNotificationChannel(PRIVACY_REPORT_CHANNEL_ID)
        ?: NotificationChannel(
            PRIVACY_REPORT_CHANNEL_ID,
            getString(R.string.notification_privacy_report_channel_name),
            NotificationManager.IMPORTANCE_DEFAULT,
        ).apply {
            description = getString(
                R.string.notification_privacy_report_channel_description,
                getString(R.string.app_name),
            )
        }
    notificationManager.createNotificationChannel(channel)
}

internal fun NotificationManagerCompat.privacyReportNotificationAvailability(): PrivacyReportNotificationAvailability {
    val channel = getNotificationChannelCompat(PRIVACY_REPORT_CHANNEL_ID)
    // If this call throws, notifications are treated as disabled instead of letting the error
    // escape.
    val notificationsEnabled = try {
        areNotificationsEnabled()
    } catch (_: Exception) {
        false
    }
    // The app-wide setting is checked first, so a disabled app reports that reason even when the
    // channel is also missing or muted.
    return when {
        !notificationsEnabled -> PrivacyReportNotificationAvailability.APP_NOTIFICATIONS_DISABLED
        channel == null -> PrivacyReportNotificationAvailability.CHANNEL_MISSING
        channel.importance == NotificationManagerCompat.IMPORTANCE_NONE ->
            PrivacyReportNotificationAvailability.CHANNEL_DISABLED

        else -> PrivacyReportNotificationAvailability.AVAILABLE
    }
}

internal fun Context.showPrivacyReportNotification(
    notificationsDelegate: NotificationsDelegate,
    content: PrivacyReportNotificationContent,
) {
    // The same tag always maps to the same id, so posting again replaces the earlier privacy
    // report notification instead of stacking a new one.
    val notificationId = SharedIdsHelper.getIdForTag(this, PRIVACY_REPORT_NOTIFICATION_TAG)
    ensurePrivacyReportNotificationChannelExists()

    val contentIntent = PendingIntent.getActivity(
        /* context = */ this,
        /* requestCode = */ SharedIdsHelper.getNextIdForTag(
            this,
            PRIVACY_REPORT_PENDING_INTENT_TAG,
        ),
        /* intent = */ Intent(Intent.ACTION_VIEW, Uri.parse("fenix://privacy_report")).apply {
            // Limiting the intent to this package stops another app that handles the same URI from
            // receiving the tap.
            setPackage(packageName)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        },
        /* flags = */ PendingIntent.FLAG_IMMUTABLE,
    )
    val deleteIntent = PendingIntent.getBroadcast(
        /* context = */ this,
        /* requestCode = */ SharedIdsHelper.getNextIdForTag(
            this,
            PRIVACY_REPORT_PENDING_INTENT_TAG,
        ),
        /* intent = */ Intent(this, PrivacyReportNotificationReceiver::class.java).apply {
            // The receiver matches this action to tell a dismissal apart from other broadcasts.
            action = PRIVACY_REPORT_DISMISS_ACTION
        },
        /* flags = */ PendingIntent.FLAG_IMMUTABLE,
    )
    val notification = createBaseNotification(
        channelId = PRIVACY_REPORT_CHANNEL_ID,
        title = content.title,
        message = content.text,
        deleteIntent = deleteIntent,
        openIntent = contentIntent,
        autoCancel = false,
    )
    notificationsDelegate.notify(
        tag = PRIVACY_REPORT_NOTIFICATION_TAG,
        id = notificationId,
        notification = notification,
        // Records telemetry once the notification has been posted.
        {
            TrackingProtection.privacyReportNotificationSent.record()
        },
    )
}
