package org.mozilla.fenix.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import org.ixravio.ironfox.utils.IronFoxSettings

/**
 * The app's settings, stored in shared preferences. A setting not stored yet reads its default;
 * defaults given as SettingsLambda functions follow the current experiment value.
 */
class Settings(val appContext: Context) {
    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(appContext)

    val ironfox = IronFoxSettings(appContext)

    private val watchedKeysListeners = mutableListOf<SharedPreferences.OnSharedPreferenceChangeListener>()

    var enableFxSuggest by booleanPreference("pref_key_enable_fxsuggest") { SettingsLambda48(0).invoke() as Boolean }
    var showRecentTabsFeature by booleanPreference("pref_key_recent_tabs") { false }
    var privateBrowsingLockedEnabled by booleanPreference("pref_key_private_browsing_locked_enabled") {
        SettingsLambda5(0).invoke() as Boolean
    }
    var showSetupChecklist by booleanPreference("pref_key_setup_checklist") { false }
    var isTabStripEnabled by booleanPreference("pref_key_tab_strip") { false }
    var hasCompletedSetupStepExtensions by booleanPreference("pref_key_setup_step_extensions") { false }
    var hasCompletedSetupStepInstallSearchWidget by booleanPreference("pref_key_setup_step_search_widget") { false }
    var hasCompletedSetupStepTheme by booleanPreference("pref_key_setup_step_theme") { false }
    var hasCompletedSetupStepToolbar by booleanPreference("pref_key_setup_step_toolbar") { false }
    var signedInFxaAccount by booleanPreference("pref_key_fxa_signed_in") { false }
    var shouldUseHttpsOnly by booleanPreference("pref_key_https_only") { false }
    var shouldUseHttpsOnlyInAllTabs by booleanPreference("pref_key_https_only_in_all_tabs") { true }
    var blockCameraByDefault by booleanPreference("pref_key_phone_feature_camera_blocked") { false }
    var showSecretDebugMenuThisSession = false
    var homescreenBlocklist: Set<String>
        get() = preferences.getStringSet("pref_key_homescreen_blocklist", null).orEmpty()
        set(value) = preferences.edit().putStringSet("pref_key_homescreen_blocklist", value).apply()

    /**
     * Calls [onChange] whenever one of [keys] changes.
     */
    fun addWatchedKeysListener(keys: List<String>, onChange: () -> Unit) {
        val listener = SettingsLambda85(ArrayList(keys), onChange)
        // The preferences hold their listeners weakly, so this keeps them.
        watchedKeysListeners += SharedPreferences.OnSharedPreferenceChangeListener(listener::invoke).also {
            preferences.registerOnSharedPreferenceChangeListener(it)
        }
    }

    private fun booleanPreference(key: String, default: () -> Boolean) = object : ReadWriteProperty<Any, Boolean> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Boolean =
            if (preferences.contains(key)) preferences.getBoolean(key, false) else default()

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) =
            preferences.edit().putBoolean(key, value).apply()
    }
}
