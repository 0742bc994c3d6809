/*
 * Reads the updater settings, the install source and the browser's security settings, and applies
 * them to the updater rows of a settings screen: whether each row is visible, enabled and checked,
 * and what its summary says. refresh rebuilds every row from the current state and can be called
 * any number of times. checkNow runs a forced check in the fragment's lifecycle scope. Before and
 * after each step it sets transientStatus and calls refresh, so the status row shows progress. The
 * controller and ui are built at construction from the fragment's context and activity, so the
 * fragment must already be attached; ShowOfferClickListener reaches both through these public
 * properties.
 */
package org.ixravio.ironfox.updater

import android.text.format.DateUtils
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SeekBarPreference
import androidx.preference.SwitchPreference
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import org.mozilla.fenix.R
import org.mozilla.fenix.ext.application
import org.mozilla.fenix.settings.requirePreference

/** Wires the settings-screen controls to [UpdateController]. */
class UpdaterPreferences(private val fragment: PreferenceFragmentCompat) {

    /**
     * requireContext and requireActivity throw if the fragment is detached, so this object must be
     * created while it is attached.
     */
    val controller = UpdateController.from(fragment.requireContext())
    val ui = UpdateUi(fragment.requireActivity(), controller)

    /** Non-null overrides the computed status line until it is cleared again. */
    private var transientStatus: String? = null

    /**
     * The status summary is chosen in priority order: transientStatus first, then the available
     * offer's version, then the time of the last check.
     */
    fun refresh() {
        val settings = controller.settings
        val source = controller.installSource.settings
        val originalStorePackage = source.updaterOriginalStore
        val origin = KnownStore.forPackage(originalStorePackage)
        val context = fragment.requireContext()
        val securitySettings = context.application.components.settings
        val httpsOnlyActive =
            securitySettings.shouldUseHttpsOnly && securitySettings.shouldUseHttpsOnlyInAllTabs
        // The direct-download and auto-download switches are hidden when the
        // original store is Accrescent.
        val showManualDownloadMode =
            origin?.packageName != "app.accrescent.client"

        val onOff = fragment.requirePreference<SwitchPreference>(R.string.pref_key_updater_enabled)
        onOff.isVisible = true
        onOff.isChecked = settings.updaterEnabled

        val interval = fragment.requirePreference<SeekBarPreference>(R.string.pref_key_updater_interval_hours)
        interval.isVisible = true
        // Only the displayed value is clamped; a stored 0 shows as 1 and a stored 48 shows as 24,
        // and the setting itself is not rewritten here.
        interval.value = settings.updaterIntervalHours.coerceIn(1, 24)

        val directDownloads = fragment.requirePreference<SwitchPreference>(R.string.pref_key_updater_direct_downloads)
        // With no known origin store this switch is hidden, and its summary keeps whatever it held
        // before because the formatted text needs origin.displayName.
        directDownloads.isVisible = showManualDownloadMode && origin != null
        directDownloads.isChecked = settings.updaterDirectDownloads
        if (origin != null) {
            directDownloads.summary = fragment.getString(R.string.updater_direct_downloads_summary, origin.displayName)
        }

        val autoDownload = fragment.requirePreference<SwitchPreference>(R.string.pref_key_updater_auto_download)
        // Auto download is offered only when there is no active store; otherwise the switch is
        // shown disabled and unchecked whatever is stored, which matches the early return in
        // downloadAheadWithStatus.
        val autoDownloadAllowed = controller.activeStore == null
        autoDownload.isVisible = showManualDownloadMode
        autoDownload.isEnabled = autoDownloadAllowed
        autoDownload.isChecked = settings.updaterAutoDownload && autoDownloadAllowed
        autoDownload.summary =
            fragment.getString(
                if (autoDownloadAllowed) {
                    R.string.updater_auto_download_summary
                } else {
                    R.string.updater_auto_download_needs_direct_summary
                },
            )

        val insecureHttp = fragment.requirePreference<SwitchPreference>(R.string.pref_key_updater_allow_insecure_http)
        // This row is visible only when the secret debug menu is shown this session; HTTPS-only
        // mode in all tabs forces it off and disabled.
        insecureHttp.isVisible = securitySettings.showSecretDebugMenuThisSession
        insecureHttp.isEnabled = !httpsOnlyActive
        insecureHttp.isChecked = settings.updaterAllowInsecureHttp && !httpsOnlyActive
        insecureHttp.summary =
            fragment.getString(
                if (httpsOnlyActive) {
                    R.string.updater_insecure_http_blocked_summary
                } else {
                    R.string.updater_insecure_http_summary
                },
            )

        val sourcePreference = fragment.requirePreference<Preference>(R.string.pref_key_updater_source)
        sourcePreference.isVisible = true
        val activeStore = controller.activeStore
        sourcePreference.summary =
            activeStore?.displayName ?: fragment.getString(R.string.updater_source_direct)

        val status = fragment.requirePreference<Preference>(R.string.pref_key_updater_status)
        status.isVisible = true
        status.summary =
            transientStatus
                ?: controller.availableOffer?.let {
                    fragment.getString(R.string.updater_status_available, it.version)
                }
                ?: when (val last = settings.updaterLastCheckMillis) {
                    // A last-check time of 0 is treated as never checked.
                    0L -> fragment.getString(R.string.updater_status_never)
                    else ->
                        fragment.getString(
                            R.string.updater_status_last_checked,
                            DateUtils.getRelativeTimeSpanString(
                                last,
                                System.currentTimeMillis(),
                                DateUtils.MINUTE_IN_MILLIS,
                            ),
                        )
                }
    }

    /** Forces an update check and reports the outcome in the status line. */
    fun checkNow() {
        // Because the coroutine runs in lifecycleScope, it is cancelled when the fragment's
        // lifecycle is destroyed.
        fragment.lifecycleScope.launch {
            transientStatus = fragment.getString(R.string.updater_status_checking)
            refresh()
            try {
                when (val result = controller.check(force = true)) {
                    is CheckResult.Available -> {
                        // This suspends until the download ahead finishes, so the dialog appears
                        // only after it while the status row reads downloading.
                        downloadAheadWithStatus(result.offer)
                        ui.showDialog(result.offer) {}
                        transientStatus = null
                        refresh()
                    }
                    else -> {
                        // Every result other than Available only clears the temporary status, so
                        // the row falls back to the offer or last-check text.
                        transientStatus = null
                        refresh()
                    }
                }
            } catch (@Suppress("TooGenericExceptionCaught") e: CancellationException) {
                // Rethrowing lets coroutine cancellation propagate instead of being shown as an
                // error in the status row.
                throw e
            } catch (@Suppress("TooGenericExceptionCaught") e: Exception) {
                transientStatus =
                    fragment.getString(R.string.updater_status_error, e.message ?: e.javaClass.simpleName)
                refresh()
            }
        }
    }

    /** Shows the downloading status while a download ahead runs, if auto download applies. */
    private suspend fun downloadAheadWithStatus(offer: UpdateOffer) {
        if (!controller.settings.updaterAutoDownload || controller.activeStore != null) return
        transientStatus = fragment.getString(R.string.updater_status_downloading)
        refresh()
        controller.downloadAhead(offer)
    }
}
