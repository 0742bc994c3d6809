/*
 * Each buildNotification call registers the "private_tabs" channel at low importance, then builds
 * a notification on it that does not auto-cancel and has no open or delete intent.
 */
package org.mozilla.fenix.session

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import mozilla.components.feature.privatemode.notification.AbstractPrivateNotificationService
import org.mozilla.fenix.R
import org.mozilla.fenix.utils.createBaseNotification

/** Shows that private tabs are open, in the current language. */
class PrivateNotificationService : AbstractPrivateNotificationService() {
    override fun buildNotification(): Notification {
        // Calling this with an existing channel id updates the channel's name, so the name follows
        // the current language.
        getSystemService(NotificationManager::class.java)!!.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, getString(R.string.private_notification_channel_name), NotificationManager.IMPORTANCE_LOW),
        )
        // The app name is formatted into the placeholder of the text string.
        return createBaseNotification(
            CHANNEL_ID,
            getString(R.string.private_notification_title),
            getString(R.string.private_notification_text, getString(R.string.app_name)),
            deleteIntent = null,
            openIntent = null,
            autoCancel = false,
        )
    }

    private companion object {
        const val CHANNEL_ID = "private_tabs"
    }
}
