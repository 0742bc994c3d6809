package mozilla.components.feature.media.service

import android.app.NotificationManager
import android.content.Intent
import mozilla.components.support.base.ids.SharedIdsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaSessionServiceDelegateTest {
    @Test
    fun `the notification's pause and play actions toggle the player`() {
        val context = RuntimeEnvironment.getApplication()
        val delegate = MediaSessionServiceDelegate(context, MediaSessionServiceDelegate.Player(playWhenReady = true))
        delegate.onStartCommand(Intent(MediaSessionServiceDelegate.ACTION_PAUSE))
        assertFalse(delegate.player.playWhenReady)

        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        val id = SharedIdsHelper.getIdForTag(context, "mozac.feature.mediasession.foreground-service")
        assertEquals("PLAY", notifications.getNotification(id).actions.single().title)
        delegate.onStartCommand(Intent(MediaSessionServiceDelegate.ACTION_PLAY))
        assertTrue(delegate.player.playWhenReady)
        assertEquals("PAUSE", notifications.getNotification(id).actions.single().title)
    }
}
