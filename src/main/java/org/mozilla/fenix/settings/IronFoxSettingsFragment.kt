/*
 * Builds the app's own preference screen. onCreatePreferences wires the updater entries to
 * IronFoxSettings and links other entries to their screens. onResume attaches change listeners
 * that either store a value or only schedule a delayed run of a restart runnable. While the screen
 * is resumed, the fragment also listens to the shared preferences, so the UnifiedPush switch and
 * the updater section follow values written elsewhere. Restarts and the UnifiedPush check are
 * posted on one main-thread handler, so they run after the change listener has returned.
 * onCreatePreferences must run before onResume because it sets updater.
 */
package org.mozilla.fenix.settings

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import androidx.preference.TwoStatePreference
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.ixravio.ironfox.updater.InstallEvents
import org.ixravio.ironfox.updater.ShowOfferClickListener
import org.ixravio.ironfox.updater.UpdaterPreferenceHandler
import org.ixravio.ironfox.updater.UpdaterPreferences
import org.mozilla.fenix.R
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.utils.Settings

/**
 * The app's own settings and the updater section. Settings that the engine reads when it is
 * created restart the app after a change.
 */
class IronFoxSettingsFragment : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Main-thread handler shared by the delayed restart runnables and the UnifiedPush check.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Set in onCreatePreferences. onResume and onSharedPreferenceChanged read it, so they depend
     * on onCreatePreferences having run first.
     */
    lateinit var updater: UpdaterPreferences

    /**
     * Goes through requireContext, so it throws when the fragment is not attached.
     */
    fun getFragmentSettings(): Settings = requireContext().components.settings

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.ironfox_preferences, rootKey)
        updater = UpdaterPreferences(this)
        val ironfox = getFragmentSettings().ironfox
        // The updater's preferences don't persist themselves: refresh() shows clamped or
        // overridden values that must not replace the stored ones.
        requirePreference<SwitchPreference>(R.string.pref_key_updater_enabled).onPreferenceChangeListener =
            UpdaterPreferenceHandler(ironfox)
        // Each updater preference writes its new value straight into IronFoxSettings. The casts
        // require the interval preference to deliver an Int and the others a Boolean; any other
        // type makes the listener throw.
        onUpdaterChange(R.string.pref_key_updater_interval_hours) { ironfox.updaterIntervalHours = it as Int }
        onUpdaterChange(R.string.pref_key_updater_direct_downloads) { ironfox.updaterDirectDownloads = it as Boolean }
        onUpdaterChange(R.string.pref_key_updater_auto_download) { ironfox.updaterAutoDownload = it as Boolean }
        onUpdaterChange(R.string.pref_key_updater_allow_insecure_http) { ironfox.updaterAllowInsecureHttp = it as Boolean }
        // A tap on the status entry is handed to ShowOfferClickListener, which works on the same
        // updater instance.
        requirePreference<Preference>(R.string.pref_key_updater_status).onPreferenceClickListener =
            ShowOfferClickListener(updater)
        requirePreference<Preference>(R.string.pref_key_updater_check_now).setOnPreferenceClickListener {
            updater.checkNow()
            true
        }
        // Each of these entries only navigates to its destination and returns true to mark the
        // click as handled.
        requirePreference<Preference>(R.string.pref_key_tracking_protection).setOnPreferenceClickListener {
            findNavController().navigate(R.id.trackingProtectionFragment)
            true
        }
        requirePreference<Preference>(R.string.pref_key_ip_protection).setOnPreferenceClickListener {
            findNavController().navigate(R.id.ipProtectionFragment)
            true
        }
        requirePreference<Preference>(R.string.pref_key_import_passwords).setOnPreferenceClickListener {
            findNavController().navigate(R.id.passwordsImporterFragment)
            true
        }
        requirePreference<Preference>(R.string.pref_key_phone_feature_camera).setOnPreferenceClickListener {
            findNavController().navigate(R.id.sitePermissionsManagePhoneFeatureFragment)
            true
        }
        // When the arguments carry a SCROLL_TO key, the list opens at that preference. Without
        // arguments, nothing scrolls.
        arguments?.getString(SCROLL_TO)?.let { scrollToPreference(it) }
        // Collected in the fragment's lifecycle scope rather than the view's, so failures are
        // shown until the fragment itself is destroyed.
        lifecycleScope.launch {
            InstallEvents.latestFailure.filterNotNull().collect {
                // The failure is cleared before it is shown, so each one is shown once and a later
                // collector does not see it again. filterNotNull skips the null written here.
                InstallEvents.latestFailure.value = null
                updater.ui.showFailure(it)
            }
        }
    }

    /**
     * Returns true after store, so the widget takes on the new value it shows.
     */
    private fun onUpdaterChange(key: Int, store: (Any) -> Unit) {
        requirePreference<Preference>(key).setOnPreferenceChangeListener { _, newValue ->
            store(newValue)
            true
        }
    }

    /**
     * Listeners are set again on every resume, and each setOnPreferenceChangeListener call
     * replaces the previous one rather than adding another. A key with no preference on the screen
     * is skipped because findPreference returns null.
     */
    override fun onResume() {
        super.onResume()
        // Registered here and removed in onPause, so outside changes are followed only while the
        // screen is in front.
        preferenceManager.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
        // Refreshing on each resume picks up updater state that changed while the screen was away.
        updater.refresh()
        restartOnChange("ironfox_javascript_enabled", IronFoxSettingsFragmentOnResume1_1)
        restartOnChange("ironfox_jit_enabled", IronFoxSettingsFragmentOnResume2_1)
        restartOnChange("ironfox_jit_trusted_principals_enabled", IronFoxSettingsFragmentOnResume6_1)
        restartOnChange("ironfox_wasm_enabled", IronFoxSettingsFragmentOnResume7_1)
        restartOnChange("ironfox_webgl_disabled", IronFoxSettingsFragmentOnResume9_1)
        // Safe browsing is the one restart setting whose listener also stores the value. It writes
        // into the IronFoxSettings obtained through
        // IronFoxSettingsFragmentOnResumeListener10Settings, then schedules
        // IronFoxSettingsFragmentOnResume10_1.
        findPreference<Preference>("ironfox_safe_browsing_enabled")?.setOnPreferenceChangeListener { _, newValue ->
            val context = requireContext()
            IronFoxSettingsFragmentOnResumeListener10Settings.getSettings(context, context.components.core.engine)
                .ironfox.safeBrowsingEnabled = newValue as Boolean
            restartLater(IronFoxSettingsFragmentOnResume10_1)
            true
        }
        restartOnChange("ironfox_svg_enabled", IronFoxSettingsFragmentOnResume11_1)
        restartOnChange("ironfox_webrtc_enabled", IronFoxSettingsFragmentOnResume12_1)
        restartOnChange("ironfox_pdfjs_disabled", IronFoxSettingsFragmentOnResume13_1)
        // Only switching UnifiedPush on runs the distributor check. Switching it off is accepted
        // with no dialog and no restart.
        findPreference<Preference>("ironfox_use_unifiedpush")?.setOnPreferenceChangeListener { _, newValue ->
            if (newValue == true) checkUnifiedPush()
            true
        }
        restartOnChange("ironfox_print_enabled", IronFoxSettingsFragmentOnResume15_1)
        restartOnChange("ironfox_xpinstall_enabled", IronFoxSettingsFragmentOnResume16_1)
        restartOnChange("ironfox_cache_enabled", IronFoxSettingsFragmentOnResume17_1)
        restartOnChange("ironfox_ipv6_enabled", IronFoxSettingsFragmentOnResume19_1)
        restartOnChange("ironfox_spoof_timezone", IronFoxSettingsFragmentOnResume20_1)
        restartOnChange("ironfox_tor_spoof_english", IronFoxSettingsFragmentOnResume23_1)
        restartOnChange("ironfox_geo_provider_android_enabled", IronFoxSettingsFragmentOnResume24_1)
        restartOnChange("ironfox_geo_provider_network_enabled", IronFoxSettingsFragmentOnResume25_1)
    }

    override fun onPause() {
        super.onPause()
        preferenceManager.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
    }

    /**
     * key is compared by equality, so a null key skips the switch update but still refreshes the
     * updater.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (key == "ironfox_use_unifiedpush") {
            // Sets the switch from storage, so a value written elsewhere shows on screen. A
            // missing value reads as false.
            findPreference<TwoStatePreference>(key)?.isChecked = sharedPreferences.getBoolean(key, false)
        }
        updater.refresh()
    }

    /**
     * The listener ignores the new value and only schedules restart. Returning true lets the
     * preference save the value itself.
     */
    private fun restartOnChange(key: String, restart: Runnable) {
        findPreference<Preference>(key)?.setOnPreferenceChangeListener { _, _ ->
            restartLater(restart)
            true
        }
    }

    /** Says a restart is needed, then ends the process once the new value is stored. */
    private fun restartLater(restart: Runnable) {
        // With RESTART_DELAY_MILLIS at 1500, the long toast has been on screen for about 1.5
        // seconds when restart runs.
        Toast.makeText(requireContext(), R.string.restart_required_summary, Toast.LENGTH_LONG).show()
        handler.postDelayed(restart, RESTART_DELAY_MILLIS)
    }

    /** Push through UnifiedPush needs a distributor app; without one the switch goes back off. */
    private fun checkUnifiedPush() {
        // The context is read once here. The OK button and the posted check use it even when they
        // run later.
        val context = requireContext()
        val builder = AlertDialog.Builder(context)
            .setTitle(R.string.up_ac_title)
            .setMessage(R.string.up_ac_notification_text)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                Toast.makeText(context, R.string.toast_change_unifiedpush_done, Toast.LENGTH_LONG).show()
                // OK shows a toast and runs IronFoxSettingsFragmentLambda14 after the same
                // RESTART_DELAY_MILLIS delay. Cancel only dismisses the dialog.
                handler.postDelayed(IronFoxSettingsFragmentLambda14(), RESTART_DELAY_MILLIS)
            }
        // The builder is not shown here. It is handed, with the fragment, to
        // IronFoxSettingsFragmentLambda6, which receives the check's result.
        val onResult = IronFoxSettingsFragmentLambda6(this, builder)
        // Answered after the switch has stored its new value, so a "no" can switch it back off.
        handler.post {
            // True when at least one installed app has a broadcast receiver for the UnifiedPush
            // REGISTER action.
            onResult(context.packageManager.queryBroadcastReceivers(Intent(UNIFIEDPUSH_REGISTER), 0).isNotEmpty())
        }
    }

    companion object {
        /**
         * 1500 ms, used both by restartLater and by the UnifiedPush OK button.
         */
        const val RESTART_DELAY_MILLIS = 1500L
        // Argument: the key of the preference (a section) that the screen opens at.
        const val SCROLL_TO = "scrollTo"
        /**
         * Intent action that a UnifiedPush distributor registers a receiver for. It is used only
         * to test whether such an app is installed.
         */
        const val UNIFIEDPUSH_REGISTER = "org.unifiedpush.android.distributor.REGISTER"
    }
}
