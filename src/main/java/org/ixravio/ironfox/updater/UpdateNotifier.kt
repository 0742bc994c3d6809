/*
 * Posts one ongoing download progress notification on a low-importance channel created at
 * construction. Each showProgress call replaces it under the same id, and calls that bring no new
 * percentage are skipped.
 */
package org.ixravio.ironfox.updater

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import org.mozilla.fenix.R

/** The download progress notification (id 496). */
class UpdateNotifier(private val context: Context) {
    val manager = NotificationManagerCompat.from(context)
    var shown = false
    var lastPercent: Int? = null

    init {
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(context.getString(R.string.updater_dialog_title))
                .build(),
        )
    }

    /** [percent] null shows an indeterminate bar. */
    fun showProgress(percent: Int?) {
        // shown tells a first null call apart from nothing posted yet, so the first call always
        // posts; a repeat of the last value returns here.
        if (shown && percent == lastPercent) return
        shown = true
        lastPercent = percent
        // The value is recorded even while notifications are off, so repeated calls still return
        // early.
        if (!manager.areNotificationsEnabled()) return
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(context.getString(R.string.updater_status_downloading))
            .setProgress(100, percent ?: 0, percent == null)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .build()
        @Suppress("MissingPermission")
        manager.notify(496, notification)
    }

    companion object {
        const val CHANNEL_ID = "org.ixravio.ironfox.updater"
    }
}
