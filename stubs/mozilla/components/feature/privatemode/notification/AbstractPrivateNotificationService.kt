// Stand-in for the private mode feature's notification service: shows the notification its subclass builds and
// shows it again, on its notification scope, when the configuration (such as the language) changes.
package mozilla.components.feature.privatemode.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.res.Configuration
import android.os.IBinder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.mozilla.fenix.nimbus.FingerprintingProtectionLambda2

abstract class AbstractPrivateNotificationService : Service() {
    val notificationScope = MainScope()

    abstract fun buildNotification(): Notification

    fun refreshNotification() {
        getSystemService(NotificationManager::class.java)!!.notify(NOTIFICATION_ID, buildNotification())
    }

    override fun onCreate() {
        super.onCreate()
        refreshNotification()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        FingerprintingProtectionLambda2(this, 1).invoke()
    }

    override fun onDestroy() {
        notificationScope.cancel()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val NOTIFICATION_ID = 1
    }
}
