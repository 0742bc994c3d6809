/*
 * Checks a JSON update feed, then downloads, verifies and installs the offered APK. check reads
 * the feed through open and keeps the resulting UpdateOffer in availableOffer only when it is
 * newer than the installed build. download runs a fresh Downloader on the IO dispatcher. install
 * writes the file into a PackageInstaller session, and the outcome returns as a broadcast to the
 * Installer's receiver. Every request passes open's rules, and lasting state lives in
 * IronFoxSettings.
 */
package org.ixravio.ironfox.updater

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInstaller
import android.net.Uri
import android.text.format.DateUtils
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.content.pm.PackageInfoCompat
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.ixravio.ironfox.utils.IronFoxSettings
import org.mozilla.fenix.ext.components

/**
 * Checks the update feed, downloads and verifies the offered APK and hands it to the installer.
 * One per application, shared by every [UpdateUi].
 */
class UpdateController private constructor(private val context: Context) {
    companion object {
        private var instance: UpdateController? = null

        @Synchronized
        fun from(context: Context): UpdateController {
            val app = context.applicationContext
            return instance?.takeIf { it.context === app } ?: UpdateController(app).also { instance = it }
        }
    }

    /** Reads once which store installed the app. */
    class InstallSource(context: Context, val settings: IronFoxSettings) {
        /**
         * The installer is looked up only while nothing is stored, so the first name found sticks
         * across launches. A null answer leaves the setting null, so it is looked up again next
         * time.
         */
        init {
            if (settings.updaterOriginalStore == null) {
                @Suppress("DEPRECATION")
                settings.updaterOriginalStore = context.packageManager.getInstallerPackageName(context.packageName)
            }
        }
    }

    /** Downloads APKs into [updatesDir] as `ironfox-<versionCode>.apk`, verified by their SHA-256. */
    class Downloader(val updatesDir: File, private val open: (String) -> HttpURLConnection) {
        fun download(offer: UpdateOffer, onProgress: (Int?) -> Unit): File {
            val apk = File(updatesDir, "ironfox-" + offer.versionCode + ".apk")
            // An existing file with the feed's hash is returned without any network access or
            // onProgress call. Case is ignored, so an uppercase feed hash still matches the
            // lowercase hex that sha256 produces.
            if (apk.isFile && apk.sha256().equals(offer.sha256, ignoreCase = true)) return apk
            updatesDir.mkdirs()
            // Bytes are written to a .part file, so the .apk name is given only to content that
            // passed the hash check below.
            val part = File(updatesDir, apk.name + ".part")
            val connection = open(offer.apkUrl)
            val length = connection.contentLengthLong
            connection.inputStream.use { input ->
                part.outputStream().use { output ->
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    var done = 0L
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        done += n
                        // Progress is reported after every read, so the same percentage can
                        // repeat. The Long product avoids overflow: 500,000 of 2,000,000 bytes
                        // gives 50,000,000 / 2,000,000 = 25, and an unknown length of -1 gives
                        // null.
                        onProgress(if (length > 0) (done * 100 / length).toInt() else null)
                    }
                }
            }
            if (!part.sha256().equals(offer.sha256, ignoreCase = true)) {
                part.delete()
                throw ApkVerificationException("SHA-256 of ${apk.name} does not match the update feed")
            }
            part.renameTo(apk)
            return apk
        }

        /**
         * Hashes the file in buffer-sized chunks and prints each byte as two lowercase hex digits,
         * 64 characters in all. A byte of -1 becomes ff, because the formatter treats a Byte as
         * unsigned.
         */
        private fun File.sha256() = MessageDigest.getInstance("SHA-256").let { digest ->
            inputStream().use { input ->
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    digest.update(buffer, 0, n)
                }
            }
            digest.digest().joinToString("") { "%02x".format(it) }
        }
    }

    /** Installs through a PackageInstaller session; failures reach [InstallEvents.latestFailure]. */
    class Installer(val context: Context) {
        private val action = context.packageName + ".UPDATE_INSTALL_STATUS"

        init {
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    when (val status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS)) {
                        // The system needs the user's confirmation and supplies the Intent to
                        // show; NEW_TASK is required to start an activity from a non-Activity
                        // context.
                        PackageInstaller.STATUS_PENDING_USER_ACTION ->
                            IntentCompat.getParcelableExtra(intent, Intent.EXTRA_INTENT, Intent::class.java)
                                ?.let { context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
                        PackageInstaller.STATUS_SUCCESS -> Unit
                        else -> InstallEvents.latestFailure.value = InstallFailure.forStatus(status)
                    }
                }
            }
            // The receiver is never unregistered here. It is not exported, yet it still gets the
            // installer's status, because the PendingIntent is sent under this app's identity.
            ContextCompat.registerReceiver(context, receiver, IntentFilter(action), ContextCompat.RECEIVER_NOT_EXPORTED)
        }

        fun install(apk: File) {
            val packageInstaller = context.packageManager.packageInstaller
            val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
            val id = packageInstaller.createSession(params)
            packageInstaller.openSession(id).use { session ->
                session.openWrite(apk.name, 0, apk.length()).use { output ->
                    apk.inputStream().use { it.copyTo(output) }
                    session.fsync(output)
                }
                val status = Intent(action).setPackage(context.packageName)
                // FLAG_MUTABLE lets the system add the status extras that the receiver reads.
                // Using the session id as the request code keeps the PendingIntents of different
                // sessions apart.
                val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                session.commit(PendingIntent.getBroadcast(context, id, status, flags).intentSender)
            }
        }
    }

    val settings: IronFoxSettings = context.components.settings.ironfox
    val installSource = InstallSource(context, settings)
    val installer = Installer(context)
    val updateInProgress = AtomicBoolean()

    /**
     * check sets this to the feed's offer when it is newer than the installed build and to null
     * otherwise; a dismissed version still leaves it set.
     */
    var availableOffer: UpdateOffer? = null
        private set
    var lastDismissedVersionCode = 0L
    var lastRequestedOffer: UpdateOffer? = null

    /** The store that delivers updates, or null for direct downloads. Accrescent always delivers its own. */
    val activeStore: KnownStore?
        get() {
            // Installed from F_DROID: updaterDirectDownloads off gives F_DROID, and on gives null.
            // ACCRESCENT is kept either way, and an installer that matches no KnownStore gives
            // null.
            val origin = KnownStore.forPackage(installSource.settings.updaterOriginalStore)
            return if (origin == KnownStore.ACCRESCENT || !settings.updaterDirectDownloads) origin else null
        }

    fun newDownloader() = Downloader(File(context.cacheDir, "updates"), ::open)

    fun endUpdate() = updateInProgress.set(false)

    fun openReleaseNotes(offer: UpdateOffer) = view(offer.releaseNotesUrl, null)

    @Suppress("UNUSED_PARAMETER")
    fun openStoreListing(offer: UpdateOffer, store: KnownStore) =
        view("market://details?id=" + context.packageName, store.packageName)

    private fun view(uri: String, targetPackage: String?) = context.startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(targetPackage).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
    )

    /**
     * Reads the update feed. Without [force] nothing is asked while the updater is off or the
     * interval since the last check has not passed.
     */
    suspend fun check(force: Boolean): CheckResult {
        val now = System.currentTimeMillis()
        val interval = settings.updaterIntervalHours.coerceAtLeast(1) * DateUtils.HOUR_IN_MILLIS
        // The stored last check time defaults to 0, so the first unforced check with the updater
        // on is always due.
        if (!force && (!settings.updaterEnabled || now - settings.updaterLastCheckMillis < interval)) {
            return CheckResult.NotAvailable
        }
        // Network and JSON failures propagate to the caller. The check time is saved only after
        // parsing, so a failed check does not postpone the next one.
        val feed = withContext(Dispatchers.IO) {
            open(settings.updaterFeedUrl).inputStream.bufferedReader().use { it.readText() }
        }
        val offer = UpdateOffer.fromJson(feed)
        settings.updaterLastCheckMillis = now
        val installed = PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
        // With 100 installed, an offer of 101 is kept, and 100 or lower gives null.
        availableOffer = offer.takeIf { it.versionCode > installed }
        // A dismissed 101 with 101 offered yields NotAvailable, though availableOffer stays set.
        return if (availableOffer != null && offer.versionCode != lastDismissedVersionCode) {
            CheckResult.Available(offer)
        } else {
            CheckResult.NotAvailable
        }
    }

    /**
     * Progress is dropped. The verified file stays in the updates directory, so a later download
     * of the same offer returns it through the hash check.
     */
    suspend fun downloadAhead(offer: UpdateOffer) {
        download(offer) {}
    }

    suspend fun download(offer: UpdateOffer, onProgress: (Int?) -> Unit): File =
        withContext(Dispatchers.IO) { newDownloader().download(offer, onProgress) }

    suspend fun install(apk: File) = withContext(Dispatchers.IO) { installer.install(apk) }

    /** Plain http is only used when allowed and HTTPS-only is not on in all tabs. */
    private fun open(url: String): HttpURLConnection {
        val appSettings = context.components.settings
        val httpsOnly = appSettings.shouldUseHttpsOnly && appSettings.shouldUseHttpsOnlyInAllTabs
        // Schemes other than https and http are refused. An http URL passes only when insecure
        // http is allowed and HTTPS-only is not on for all tabs, e.g. when HTTPS-only is on but
        // not for all tabs.
        val allowed = url.startsWith("https://") ||
            (url.startsWith("http://") && settings.updaterAllowInsecureHttp && !httpsOnly)
        if (!allowed) throw IOException("Refused insecure update URL $url")
        val connection = URL(url).openConnection() as HttpURLConnection
        if (connection.responseCode != HttpURLConnection.HTTP_OK) {
            throw IOException("HTTP ${connection.responseCode} for $url")
        }
        return connection
    }
}
