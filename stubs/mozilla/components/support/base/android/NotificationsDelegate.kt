// Stand-in for the components library's notifications delegate: posts a notification when the app may show notifications.
package mozilla.components.support.base.android

import android.app.Notification
import androidx.core.app.NotificationManagerCompat

class NotificationsDelegate(val notificationManagerCompat: NotificationManagerCompat) {
    fun notify(tag: String?, id: Int, notification: Notification, onPermissionGranted: () -> Unit) {
        if (!notificationManagerCompat.areNotificationsEnabled()) return
        notificationManagerCompat.notify(tag, id, notification)
        onPermissionGranted()
    }
}
