package org.mozilla.fenix.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import org.ixravio.ironfox.utils.IronFoxSettings

/**
 * The app's settings, stored in shared preferences.
 */
class Settings(private val appContext: Context) {
    val preferences: SharedPreferences = appContext.getSharedPreferences(FENIX_PREFERENCES, Context.MODE_PRIVATE)

    val ironfox = IronFoxSettings(appContext)

    var shouldUseHttpsOnly: Boolean
        get() = preferences.getBoolean("pref_key_https_only", false)
        set(value) = preferences.edit { putBoolean("pref_key_https_only", value) }

    var shouldUseHttpsOnlyInAllTabs: Boolean
        get() = preferences.getBoolean("pref_key_https_only_in_all_tabs", true)
        set(value) = preferences.edit { putBoolean("pref_key_https_only_in_all_tabs", value) }

    var showSecretDebugMenuThisSession = false

    companion object {
        const val FENIX_PREFERENCES = "fenix_preferences"
    }
}
