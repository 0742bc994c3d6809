/*
 * Drives the updater through its settings screen under Robolectric, against a loopback HTTP server
 * that serves a JSON feed and an APK body. setUp points the feed URL at that server. Each test
 * then opens settings, clicks preferences and dialog buttons, and idles the main looper so queued
 * UI work runs before it asserts. The feed offers version code 2 with the SHA-256 of goodApk, and
 * every other path returns servedApk. Swapping servedApk therefore decides whether the download
 * passes the hash check. Results are read back from the shared settings and from UpdateController.
 */
package org.ixravio.ironfox.updater

import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Looper.getMainLooper
import android.provider.Settings
import android.text.format.DateUtils
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.R
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.settings.IronFoxSettingsFragment
import org.mozilla.fenix.settings.openSettings
import org.mozilla.fenix.settings.waitFor
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UpdaterTest {
    /**
     * Bytes served as the APK. The feed advertises their hash, so any other bytes must fail
     * verification.
     */
    private val goodApk = "an update".toByteArray()
    /**
     * Volatile because the server's handler thread reads it while the test thread swaps it between
     * the tampered body and the good body.
     */
    @Volatile private var servedApk = goodApk
    /**
     * Lowercase hex with two digits per byte via %02x, so byte 0x0a becomes "0a". This is the form
     * written into the feed's sha256 field.
     */
    private val sha = MessageDigest.getInstance("SHA-256").digest(goodApk).joinToString("") { "%02x".format(it) }
    /**
     * Port 0 takes a free port on the loopback address, and backlog 0 means the system default.
     * The handler reads base only when a request arrives, which is after base has been assigned
     * below.
     */
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        // One context on / answers every path. /feed.json gets the feed, and anything else, such
        // as app.apk, gets servedApk.
        createContext("/") { exchange ->
            val body = if (exchange.requestURI.path == "/feed.json") {
                """{"version": "2.0", "versionCode": 2, "apkUrl": "$base/app.apk", "sha256": "$sha",
                    "releaseNotesUrl": "$base/notes.html"}""".toByteArray()
            } else {
                servedApk
            }
            // Status 200 with a length equal to the bytes written on the next line.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    /**
     * Built from the port actually bound, so apkUrl and releaseNotesUrl in the feed point back to
     * this server.
     */
    private val base = "http://" + InetAddress.getLoopbackAddress().hostAddress + ":" + server.address.port
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Shared settings object: tests write it directly and the settings screen reads it.
     */
    private val ironfox = context.components.settings.ironfox

    @Before
    fun setUp() {
        // The server speaks only plain http, so insecure HTTP must be allowed and HTTPS-only
        // turned off. The refusal test flips these to check the rejection.
        ironfox.updaterFeedUrl = "$base/feed.json"
        ironfox.updaterAllowInsecureHttp = true
        ironfox.updaterEnabled = false // the app checks on its own only in the test that turns it on
        context.components.settings.shouldUseHttpsOnly = false
        // Clears an install failure left by an earlier test so failure dialogs reflect only this
        // test.
        InstallEvents.latestFailure.value = null
    }

    @After
    fun tearDown() {
        // Dismissing leftover dialogs and draining the looper stops this test's dialogs from
        // leaking into the next test. stop(0) closes the server without a grace period.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        shadowOf(getMainLooper()).idle()
        server.stop(0)
    }

    private fun IronFoxSettingsFragment.summary(key: Int) = requirePreference(key).summary.toString()
    private fun IronFoxSettingsFragment.requirePreference(key: Int) = findPreference<Preference>(getString(key))!!
    /**
     * The cast throws if the latest dialog is not an AppCompat AlertDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun message() = dialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
    /**
     * Clicks a dialog button and drains the main looper so the click's follow-up work has run
     * before the caller asserts.
     */
    private fun press(button: Int) {
        dialog().getButton(button).performClick()
        shadowOf(getMainLooper()).idle()
    }
    /**
     * Starts a check, then waits via waitFor until the status no longer starts with "Checking",
     * that is, until the check has ended with any outcome.
     */
    private fun checkNow(fragment: IronFoxSettingsFragment) {
        fragment.requirePreference(R.string.pref_key_updater_check_now).performClick()
        waitFor { !fragment.summary(R.string.pref_key_updater_status).startsWith("Checking") }
    }

    @Test
    fun `section shows store or direct source, HTTPS-only and the last check`() {
        context.components.settings.showSecretDebugMenuThisSession = true
        val fragment = openSettings()
        // With no original store recorded, the source reads as direct download, the
        // direct-downloads toggle is hidden and auto download stays enabled.
        assertEquals("Direct download", fragment.summary(R.string.pref_key_updater_source))
        assertFalse(fragment.requirePreference(R.string.pref_key_updater_direct_downloads).isVisible)
        assertTrue(fragment.requirePreference(R.string.pref_key_updater_auto_download).isEnabled)
        assertEquals("Never checked", fragment.summary(R.string.pref_key_updater_status))

        // Once a store installer package is recorded, the already open screen shows that store as
        // the source, reveals the direct-downloads option and disables auto download, without
        // being reopened.
        ironfox.updaterOriginalStore = "org.fdroid.fdroid"
        assertEquals("F-Droid", fragment.summary(R.string.pref_key_updater_source))
        assertEquals("Instead of updating through F-Droid", fragment.summary(R.string.pref_key_updater_direct_downloads))
        assertFalse(fragment.requirePreference(R.string.pref_key_updater_auto_download).isEnabled)

        // A check five minutes ago turns "Never checked" into a relative "Last checked" status.
        ironfox.updaterLastCheckMillis = System.currentTimeMillis() - 5 * DateUtils.MINUTE_IN_MILLIS
        assertTrue(fragment.summary(R.string.pref_key_updater_status).startsWith("Last checked"))

        // With HTTPS-only on, the insecure-HTTP switch is shown but disabled and unchecked. The
        // stored preference underneath stays true, so the screen masks the value instead of
        // overwriting it.
        context.components.settings.shouldUseHttpsOnly = true
        val insecure = fragment.requirePreference(R.string.pref_key_updater_allow_insecure_http) as SwitchPreference
        assertTrue(insecure.isVisible)
        assertFalse(insecure.isEnabled || insecure.isChecked)
        assertTrue(ironfox.updaterAllowInsecureHttp)
    }

    @Test
    fun `check now finds the offer, shows the dialog, and Later dismisses that version`() {
        val fragment = openSettings()
        // The check reads version code 2 from the feed and shows the offer dialog.
        checkNow(fragment)
        assertEquals("Version 2.0 is available", fragment.summary(R.string.pref_key_updater_status))
        assertEquals("Version 2.0 is available.", message())
        assertEquals("Update", dialog().getButton(DialogInterface.BUTTON_POSITIVE).text)

        // The neutral button starts an activity for the feed's releaseNotesUrl.
        press(DialogInterface.BUTTON_NEUTRAL)
        assertEquals("$base/notes.html", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
        // Clicking the status reopens the offer. Pressing Later (negative) then records version
        // code 2 as dismissed.
        fragment.requirePreference(R.string.pref_key_updater_status).performClick()
        press(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(2L, UpdateController.from(context).lastDismissedVersionCode)

        // A second check still reports 2.0 in the status but shows no new dialog, because that
        // version was dismissed.
        checkNow(fragment)
        assertFalse(dialog().isShowing)
        assertEquals("Version 2.0 is available", fragment.summary(R.string.pref_key_updater_status))
    }

    @Test
    fun `the app checks on its own at start only while on and once the interval has passed`() {
        // Last check was two hours ago, so a 3-hour interval is not yet due and a 1-hour interval
        // is.
        val lastCheck = System.currentTimeMillis() - 2 * DateUtils.HOUR_IN_MILLIS
        ironfox.updaterLastCheckMillis = lastCheck
        // The updater is still off here (setUp disabled it), so this start must not check.
        openSettings()
        ironfox.updaterEnabled = true
        ironfox.updaterIntervalHours = 3
        openSettings()
        // The timestamp is unchanged, so neither the disabled start nor the on-but-not-due start
        // (2 h < 3 h) ran a check.
        assertEquals(lastCheck, ironfox.updaterLastCheckMillis)

        ironfox.updaterIntervalHours = 1
        openSettings()
        // 2 h ≥ 1 h, so opening settings starts a check by itself. The test waits for its dialog.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("Version 2.0 is available.", message())
        assertTrue(ironfox.updaterLastCheckMillis > lastCheck)
    }

    @Test
    fun `store mode opens the store listing, also after the first screen went away with its dialog`() {
        ironfox.updaterOriginalStore = "org.fdroid.fdroid"
        val first = openSettings()
        checkNow(first)
        val firstDialog = dialog()
        // Recreating the activity destroys the first screen together with its dialog. The next
        // check must build a new dialog on the new screen.
        first.requireActivity().recreate()
        val fragment = openSettings()
        checkNow(fragment)
        assertNotSame(firstDialog, dialog())
        assertEquals("Version 2.0 is available in F-Droid.", message())
        press(DialogInterface.BUTTON_POSITIVE)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("org.fdroid.fdroid", intent.`package`)
        assertEquals("market://details?id=" + context.packageName, intent.dataString)
    }

    @Test
    fun `plain http is refused unless allowed and HTTPS-only is off`() {
        val fragment = openSettings()
        // With insecure HTTP disallowed, the http feed URL is refused and the status reports the
        // failure.
        ironfox.updaterAllowInsecureHttp = false
        checkNow(fragment)
        assertTrue(fragment.summary(R.string.pref_key_updater_status).startsWith("Update check failed: Refused"))

        ironfox.updaterAllowInsecureHttp = true
        // Allowing http is not enough: HTTPS-only refuses the URL as well.
        context.components.settings.shouldUseHttpsOnly = true
        checkNow(fragment)
        assertTrue(fragment.summary(R.string.pref_key_updater_status).startsWith("Update check failed: Refused"))
    }

    @Test
    fun `update asks for install permission, then downloads, verifies and installs, retrying after a bad file`() {
        val fragment = openSettings()
        checkNow(fragment)
        // Install permission is not granted yet, so Update first asks to allow app installs. That
        // dialog's positive button opens the system unknown-sources screen for this package.
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals("Allow app installs", (dialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle))!!.text)
        press(DialogInterface.BUTTON_POSITIVE)
        val grant = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES to "package:" + context.packageName, grant.action to grant.dataString)

        // Grants install permission and serves bytes whose hash differs from the feed's sha256.
        shadowOf(context.packageManager).setCanRequestPackageInstalls(true)
        servedApk = "tampered".toByteArray()
        checkNow(fragment)
        press(DialogInterface.BUTTON_POSITIVE)
        // The hash mismatch rejects the download and shows an error dialog whose positive button
        // retries.
        waitFor { dialog().isShowing && message().startsWith("The downloaded update is invalid.") }
        assertTrue(message().endsWith("download the update from its official source."))

        // The retry downloads the good bytes, which verify. The test waits until the controller's
        // in-progress flag clears.
        servedApk = goodApk
        press(DialogInterface.BUTTON_POSITIVE)
        waitFor { !UpdateController.from(context).updateInProgress.get() }
        // The installer's result comes back as a broadcast with this action, scoped to the app's
        // own package.
        val status = context.packageName + ".UPDATE_INSTALL_STATUS"
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.any { it.action == status })
        // The verified APK stays in cacheDir/updates, named after version code 2.
        assertTrue(File(context.cacheDir, "updates/ironfox-2.apk").isFile)
        val notifications = context.getSystemService(NotificationManager::class.java)
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())

        // A simulated installer result with STATUS_FAILURE_CONFLICT must surface as the conflict
        // message in a dialog.
        val conflict = PackageInstaller.STATUS_FAILURE_CONFLICT
        context.sendBroadcast(Intent(status).setPackage(context.packageName).putExtra(PackageInstaller.EXTRA_STATUS, conflict))
        waitFor { dialog().isShowing && message() == "The update conflicts with the installed app." }
    }
}
