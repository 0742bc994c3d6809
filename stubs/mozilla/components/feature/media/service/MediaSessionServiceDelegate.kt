// Stand-in for the media feature's service delegate: plays or pauses the page's player from its notification's
// action and shows that notification under the id shared for the media service.
package mozilla.components.feature.media.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import org.mozilla.fenix.nimbus.DefaultBrowserPromptLambda1
import org.mozilla.fenix.nimbus.DefaultBrowserPromptLambda2

/**
 * The library's delegate works through the browser store's media sessions. This one takes a bare
 * player, and the player's flag picks the notification's button.
 */
class MediaSessionServiceDelegate(val context: Context, val player: Player) {
    class Player(var playWhenReady: Boolean = false)

    private val notificationId by lazy { DefaultBrowserPromptLambda1(this).invoke() }
    private val pause = DefaultBrowserPromptLambda2(this)

    fun onStartCommand(intent: Intent?) {
        when (intent?.action) {
            ACTION_PLAY -> player.playWhenReady = true
            ACTION_PAUSE -> pause()
        }
        val action = if (player.playWhenReady) ACTION_PAUSE else ACTION_PLAY
        val pending = PendingIntent.getService(
            context, 0, Intent(action).setPackage(context.packageName), PendingIntent.FLAG_IMMUTABLE,
        )
        val manager = context.getSystemService(NotificationManager::class.java)!!
        manager.createNotificationChannel(NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_LOW))
        val notification = Notification.Builder(context, CHANNEL)
            .setSmallIcon(android.R.drawable.ic_media_play)
            .addAction(Notification.Action.Builder(null, action.substringAfterLast('.'), pending).build())
            .build()
        manager.notify(notificationId, notification)
    }

    companion object {
        const val ACTION_PLAY = "mozac.feature.mediasession.service.PLAY"
        const val ACTION_PAUSE = "mozac.feature.mediasession.service.PAUSE"
        private const val CHANNEL = "mozac.feature.mediasession"
    }
}
