package org.mozilla.fenix.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import org.mozilla.fenix.nimbus.FxNimbus

/**
 * The app's settings, stored in shared preferences.
 */
class Settings(val appContext: Context) {
    val preferences: SharedPreferences = appContext.getSharedPreferences(FENIX_PREFERENCES, Context.MODE_PRIVATE)

    var enableFxSuggest: Boolean
        get() = preferences.getBoolean("pref_key_enable_fxsuggest", FxNimbus.features.fxSuggest.value().enabled)
        set(value) = preferences.edit { putBoolean("pref_key_enable_fxsuggest", value) }

    var showRecentTabsFeature: Boolean
        get() = preferences.getBoolean("pref_key_recent_tabs", true)
        set(value) = preferences.edit { putBoolean("pref_key_recent_tabs", value) }

    var showSetupChecklist: Boolean
        get() = preferences.getBoolean("pref_key_setup_checklist", FxNimbus.features.setupChecklist.value().enabled)
        set(value) = preferences.edit { putBoolean("pref_key_setup_checklist", value) }

    var isTabStripEnabled: Boolean
        get() = preferences.getBoolean("pref_key_tab_strip", false)
        set(value) = preferences.edit { putBoolean("pref_key_tab_strip", value) }

    var signedInFxaAccount: Boolean
        get() = preferences.getBoolean("pref_key_fxa_signed_in", false)
        set(value) = preferences.edit { putBoolean("pref_key_fxa_signed_in", value) }

    var hasCompletedSetupStepExtensions: Boolean
        get() = preferences.getBoolean("pref_key_setup_step_extensions", false)
        set(value) = preferences.edit { putBoolean("pref_key_setup_step_extensions", value) }

    var hasCompletedSetupStepTheme: Boolean
        get() = preferences.getBoolean("pref_key_setup_step_theme", false)
        set(value) = preferences.edit { putBoolean("pref_key_setup_step_theme", value) }

    var hasCompletedSetupStepToolbar: Boolean
        get() = preferences.getBoolean("pref_key_setup_step_toolbar", false)
        set(value) = preferences.edit { putBoolean("pref_key_setup_step_toolbar", value) }

    var hasCompletedSetupStepInstallSearchWidget: Boolean
        get() = preferences.getBoolean("pref_key_setup_step_search_widget", false)
        set(value) = preferences.edit { putBoolean("pref_key_setup_step_search_widget", value) }

    var homescreenBlocklist: Set<String>
        get() = preferences.getStringSet("pref_key_homescreen_blocklist", null).orEmpty()
        set(value) = preferences.edit { putStringSet("pref_key_homescreen_blocklist", value) }

    companion object {
        const val FENIX_PREFERENCES = "fenix_preferences"
    }
}
