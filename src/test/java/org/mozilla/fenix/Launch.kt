/*
 * Walks the screens in a fixed order: home and any start-up dialog, the menu, settings with an
 * update check, web compatibility reporting, IP protection, history, bookmarks, and a browser page
 * loaded from home. Each dialog is captured and then dismissed so it does not cover the next
 * screen. The local server is started, and the updater settings are written, before the check is
 * clicked.
 */
package org.mozilla.fenix

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.EditText
import androidx.navigation.findNavController
import androidx.preference.Preference
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.settings.IronFoxSettingsFragment
import org.mozilla.fenix.webcompat.WebCompatReporterFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Starts the app from its launcher activity and writes a screenshot of each screen it shows to
 * target/screens/. The update feed setting points at update-server/, served here on port 8000.
 * Run with `mvn -B test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {
    @Test
    fun launch() {
        // Fixed port 8000 on localhost, matching the feed URL set below.
        val server = HttpServer.create(InetSocketAddress("localhost", 8000), 0)
        server.createContext("/") { exchange ->
            val file = File("update-server", exchange.requestURI.path.trimStart('/'))
            exchange.sendResponseHeaders(200, file.length())
            exchange.responseBody.use { it.write(file.readBytes()) }
        }
        server.start()
        try {
            val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            screenshot(activity.window.decorView, "home")
            ShadowDialog.getLatestDialog()?.let {
                screenshot(it.window!!.decorView, "message")
                it.dismiss()
            }

            // Idling after the click lets the menu dialog show before it is captured.
            activity.findViewById<View>(R.id.menuButton)!!.performClick()
            shadowOf(getMainLooper()).idle()
            ShadowDialog.getLatestDialog()?.let {
                screenshot(it.window!!.decorView, "menu")
                it.dismiss()
            }

            // Points the updater at the local server and allows plain HTTP, since the server
            // serves only http. This is set before settings opens.
            activity.components.settings.ironfox.apply {
                updaterFeedUrl = "http://localhost:8000/feed.json"
                updaterAllowInsecureHttp = true
            }
            activity.findViewById<View>(R.id.settingsButton)!!.performClick()
            screenshot(activity.window.decorView, "settings")
            // The settings screen is the primary navigation fragment inside the container
            // fragment's child fragment manager.
            val settings = activity.supportFragmentManager.findFragmentById(R.id.container)!!
                .childFragmentManager.primaryNavigationFragment as IronFoxSettingsFragment
            settings.findPreference<Preference>(activity.getString(R.string.pref_key_updater_check_now))!!.performClick()
            // The check finishes asynchronously, so this polls for up to 10 seconds, idling the
            // main looper every 20 ms until a dialog is showing.
            val end = System.currentTimeMillis() + 10_000
            while (ShadowDialog.getLatestDialog()?.isShowing != true && System.currentTimeMillis() < end) {
                shadowOf(getMainLooper()).idle()
                Thread.sleep(20)
            }
            ShadowDialog.getLatestDialog()?.let {
                screenshot(it.window!!.decorView, "update_offer")
                it.dismiss()
            }

            WebCompatReporterFragment.open(activity.findNavController(R.id.container), "https://example.com/")
            screenshot(activity.window.decorView, "webcompat_report")

            activity.findNavController(R.id.container).navigate(R.id.ipProtectionFragment)
            screenshot(activity.window.decorView, "ip_protection")
            activity.findNavController(R.id.container).navigate(R.id.historyFragment)
            screenshot(activity.window.decorView, "history")
            activity.findNavController(R.id.container).navigate(R.id.action_global_bookmarkFragment)
            screenshot(activity.window.decorView, "bookmarks")
            // inclusive = false keeps home on the stack, so its URL field and Go button exist
            // again.
            activity.findNavController(R.id.container).popBackStack(R.id.homeFragment, false)
            shadowOf(getMainLooper()).idle()
            activity.requireViewById<EditText>(R.id.homeUrl)
                .setText("data:text/html,<input type=\"password\"><script src=\"https://tracker.example/t.js\"></script>")
            activity.requireViewById<View>(R.id.homeGo).performClick()
            screenshot(activity.window.decorView, "browser")
        } finally {
            server.stop(0)
        }
    }

    private fun screenshot(root: View, name: String) {
        shadowOf(getMainLooper()).idle()
        // Width and height are clamped to at least 1 because createBitmap rejects zero sizes, so a
        // view that was never laid out (0×0) yields a 1×1 image.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        // PNG is lossless, so the quality value 100 has no effect on the output.
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
