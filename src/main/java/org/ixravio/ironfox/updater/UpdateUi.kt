package org.ixravio.ironfox.updater

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import mozilla.components.ui.widgets.withCenterAlignedButtons
import org.mozilla.fenix.R

/**
 * Drives the update dialog and a single background download/install attempt.
 */
class UpdateUi(
    private val activity: FragmentActivity,
    private val controller: UpdateController,
) {
    companion object {
        /**
         * Prevents several simultaneous update dialogs.
         */
        private val dialogShowing = AtomicBoolean()

        /**
         * Checks on its own while the updater is on and its interval has passed since the last check, and offers
         * the update found as a manual check does. A failed check waits for the next one.
         */
        fun checkAutomatically(activity: FragmentActivity) {
            val controller = UpdateController.from(activity)
            activity.lifecycle.coroutineScope.launch {
                val offer = try {
                    (controller.check(force = false) as? CheckResult.Available)?.offer?.also {
                        if (controller.settings.updaterAutoDownload && controller.activeStore == null) controller.downloadAhead(it)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
                offer?.let { UpdateUi(activity, controller).showDialog(it) }
            }
        }
    }

    private val notifier = UpdateNotifier(activity)

    /**
     * Shows the dialog.
     *
     * @param offer The update offer the options refer to
     * @param setup Applied to the dialog builder after the standard options and
     * buttons are set, right before the dialog is created
     */
    fun showDialog(
        offer: UpdateOffer,
        setup: (AlertDialog.Builder) -> Unit = {},
    ) {
        // The in-progress check runs first, so the shared flag is only claimed when a dialog will
        // actually be shown. The flag lives in the companion, so it blocks a second dialog from
        // any UpdateUi instance, and only the dismiss listener clears it; the dialog is dismissed
        // when its activity is destroyed.
        if (controller.updateInProgress.get() || !dialogShowing.compareAndSet(false, true)) {
            return
        }

        val store = controller.activeStore

        val builder = AlertDialog.Builder(activity).apply {
            setTitle(R.string.updater_dialog_title)
            // Records the offered versionCode as dismissed.
            setNegativeButton(R.string.updater_dialog_later) { _, _ ->
                controller.lastDismissedVersionCode = offer.versionCode
            }
            setNeutralButton(R.string.updater_dialog_release_notes) { _, _ ->
                controller.openReleaseNotes(offer)
            }
            setOnDismissListener { dialogShowing.set(false) }

            if (store != null) {
                val storeName = store.displayName

                setMessage(activity.getString(R.string.updater_dialog_store_message, offer.version, storeName))
                setPositiveButton(activity.getString(R.string.updater_dialog_open_store, storeName)) { _, _ ->
                    controller.openStoreListing(offer, store)
                }
            } else {
                val downloader = controller.newDownloader()
                // For versionCode 1234 this checks for ironfox-1234.apk. If the file exists, the
                // dialog offers Install instead of Update, and both buttons call startUpdate.
                val alreadyDownloaded = File(
                    downloader.updatesDir,
                    "ironfox-" + offer.versionCode + ".apk",
                ).isFile

                setMessage(
                    activity.getString(
                        if (alreadyDownloaded) R.string.updater_dialog_ready_message
                        else R.string.updater_dialog_message,
                        offer.version,
                    ),
                )
                setPositiveButton(
                    if (alreadyDownloaded) R.string.updater_dialog_install
                    else R.string.updater_dialog_update,
                ) { _, _ -> startUpdate(offer) }
            }
        }

        // Runs after the standard buttons are set, so setup can replace any of them.
        setup(builder)

        val dialog = builder.create()
        dialog.withCenterAlignedButtons()
        dialog.show()
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = dialog.dismiss()
        })
    }

    fun showFailure(failure: InstallFailure) {
        // Skips the dialog when the activity is finishing.
        if (activity.isFinishing) {
            return
        }

        val builder = AlertDialog.Builder(activity).apply {
            setTitle(R.string.updater_failure_title)

            // Only BLOCKED and INVALID get the verification hint, appended after a blank line.
            val isVerification = failure == InstallFailure.BLOCKED || failure == InstallFailure.INVALID
            setMessage(
                activity.getString(
                    when (failure) {
                        InstallFailure.BLOCKED -> R.string.updater_failure_blocked
                        InstallFailure.INCOMPATIBLE -> R.string.updater_failure_incompatible
                        InstallFailure.CONFLICT -> R.string.updater_failure_conflict
                        InstallFailure.INVALID -> R.string.updater_failure_invalid
                        InstallFailure.STORAGE -> R.string.updater_failure_storage
                        InstallFailure.ABORTED -> R.string.updater_failure_aborted
                    },
                ) + if (isVerification) {
                    "\n\n" + activity.getString(R.string.updater_failure_verification_hint)
                } else {
                    ""
                },
            )
            setPositiveButton(R.string.updater_try_again) { _, _ ->
                controller.lastRequestedOffer?.let { startUpdate(it) }
            }
            setNegativeButton(R.string.updater_close, null)
        }
        builder.create().apply {
            withCenterAlignedButtons()
            show()
        }
    }

    /** Downloads the offered update, then hands it to the installer. */
    fun startUpdate(offer: UpdateOffer) {
        // Stored before any check, so "Try again" in the failure dialog can restart this offer.
        controller.lastRequestedOffer = offer

        // Checked before the in-progress flag is claimed, so declining here leaves no update
        // marked as running. Continue opens the system screen that grants the permission.
        if (!controller.installer.context.packageManager.canRequestPackageInstalls()) {
            AlertDialog.Builder(activity).apply {
                setTitle(R.string.updater_unknown_sources_title)
                setMessage(R.string.updater_unknown_sources_message)
                setPositiveButton(R.string.updater_unknown_sources_continue) { _, _ ->
                    activity.startActivity(
                        Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.packageName)),
                    )
                }
                setNegativeButton(android.R.string.cancel, null)
            }.create().apply {
                withCenterAlignedButtons()
                show()
            }
            return
        }

        // A second call while a download runs does nothing. The finally block always calls
        // controller.endUpdate, whether the attempt succeeds or fails.
        if (!controller.updateInProgress.compareAndSet(false, true)) {
            return
        }

        // Clears the previous attempt's failure before a new one starts.
        InstallEvents.latestFailure.value = null
        activity.lifecycle.coroutineScope.launch {
            notifier.showProgress(percent = null)
            try {
                val apk = controller.download(offer, onProgress = notifier::showProgress)
                controller.install(apk)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                showFailure(
                    when (e) {
                        is ApkVerificationException -> InstallFailure.INVALID
                        is IllegalStateException -> InstallFailure.BLOCKED
                        else -> InstallFailure.ABORTED
                    },
                )
            } finally {
                // Dismiss the progress notification.
                notifier.shown = false
                notifier.lastPercent = null
                notifier.manager.cancel(496)
                controller.endUpdate()
            }
        }
    }
}
