/*
 * Exercises page features in the browser screen: the strong password bar, notification permission
 * prompts, media playback through MediaSessionService, and sharing an image from a long press.
 * open closes any open browser view, loads the given HTML from home as a data URL, and returns the
 * selected tab's GeckoEngineSession. That session's answers list holds what the UI sent back to
 * the page.
 */
package org.mozilla.fenix.browser

import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import mozilla.components.browser.engine.gecko.GeckoEngineSession
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.concept.engine.prompt.PromptRequest
import mozilla.components.support.base.ids.SharedIdsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.HomeActivity
import org.mozilla.fenix.R
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.media.MediaSessionService
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class PageFeaturesTest {
    private val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    private val store = activity.components.core.store

    private fun open(page: String): GeckoEngineSession {
        // findViewById returns null on the home screen, so the close click is skipped the first
        // time. After a close, home's fields exist again.
        activity.findViewById<View>(R.id.browserClose)?.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.requireViewById<EditText>(R.id.homeUrl).setText("data:text/html,$page")
        activity.requireViewById<View>(R.id.homeGo).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return store.state.selectedTab!!.engineState.engineSession as GeckoEngineSession
    }

    @Test
    fun `a password field shows the strong password bar, whose click fills a generated password in`() {
        val session = open("<form><input name=\"p\" type=\"password\"></form>")
        // A password field raises exactly one PasswordGeneratorPrompt. single throws if there are
        // none or several.
        val request = store.state.selectedTab!!.content.promptRequests.single() as PromptRequest.PasswordGeneratorPrompt
        val bar = activity.requireViewById<View>(R.id.browserPasswordBar)
        assertEquals(View.VISIBLE, bar.visibility)

        // Clicking the bar answers with the generated password, hides the bar and clears the
        // prompt.
        bar.performClick()
        assertEquals(listOf(request.generatedPassword), session.answers)
        assertEquals(View.GONE, bar.visibility)
        assertTrue(store.state.selectedTab!!.content.promptRequests.isEmpty())
    }

    @Test
    fun `a notification permission request shows its dialog, and not now dismisses it`() {
        val session = open("<script>Notification.requestPermission()</script>")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)

        // Not now answers "denied" and closes the dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertEquals(listOf("denied"), session.answers)
    }

    @Test
    fun `autoplay media plays through the media service only on wi-fi, and its notification pauses it`() {
        val app = activity.application
        open("<video autoplay src=\"a.webm\"></video>")
        // Before any network callback fires, autoplay starts no service.
        assertNull(shadowOf(app).nextStartedService)

        // Reports a network as available to every registered connectivity callback. After that,
        // autoplay starts the media service.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
            .forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        open("<audio autoplay src=\"a.ogg\"></audio>")
        val service = Robolectric.buildService(MediaSessionService::class.java, shadowOf(app).nextStartedService)
        // Creates the service and delivers its start intent as startId 1. The player is then set
        // to play.
        val player = service.create().startCommand(0, 1).get().delegate.player
        assertTrue(player.playWhenReady)

        // The foreground notification is found by the id the shared helper assigns to this tag.
        // Its single action is sent, and the intent that results is delivered as startId 2, which
        // pauses playback.
        val id = SharedIdsHelper.getIdForTag(app, "mozac.feature.mediasession.foreground-service")
        shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(id)
            .actions.single().actionIntent.send()
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        assertFalse(player.playWhenReady)
    }

    @Test
    fun `a long press on an image offers to share it, and the share fetches and offers the image`() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // Serves the 3 bytes of "png" as the image body, with a matching content length.
            createContext("/image.png") { it.sendResponseHeaders(200, 3); it.responseBody.use { body -> body.write("png".toByteArray()) } }
            start()
        }
        open("<p>No image</p>")
        // A long press on a page without an image opens no AlertDialog menu.
        activity.requireViewById<View>(R.id.browserPage).performLongClick()
        assertFalse(ShadowDialog.getLatestDialog() is AlertDialog)

        open("<img src=\"http://127.0.0.1:${server.address.port}/image.png\">")
        activity.requireViewById<View>(R.id.browserPage).performLongClick()
        val menu = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.browser_screen_share_image), menu.listView.adapter.getItem(0).toString())
        // Choosing the first item, share image, fetches the image in the background.
        menu.listView.performItemClick(null, 0, 0)
        var chooser: Intent? = null
        // Polls up to 100 times, idling the looper and sleeping 20 ms while no activity has
        // started. The first chooser found is kept.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            chooser = chooser ?: shadowOf(activity.application).nextStartedActivity ?: null.also { Thread.sleep(20) }
        }
        server.stop(0)
        @Suppress("DEPRECATION")
        val stream = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("png", activity.contentResolver.openInputStream(stream)!!.reader().readText())
    }
}
