package org.mozilla.fenix.utils

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * Builds a notification on [channelId] with the app's icon, [title] and [message].
 */
fun Context.createBaseNotification(
    channelId: String,
    title: String?,
    message: String,
    deleteIntent: PendingIntent?,
    openIntent: PendingIntent?,
    autoCancel: Boolean,
): Notification = NotificationCompat.Builder(this, channelId)
    .setSmallIcon(android.R.drawable.sym_def_app_icon)
    .setContentTitle(title)
    .setContentText(message)
    .setDeleteIntent(deleteIntent)
    .setContentIntent(openIntent)
    .setAutoCancel(autoCancel)
    .build()
