package org.mozilla.fenix.utils

import android.content.Context
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import org.ixravio.ironfox.utils.IronFoxSettings

/** The app's settings. */
class Settings(private val appContext: Context) {
    private val preferences = PreferenceManager.getDefaultSharedPreferences(appContext)

    val ironfox = IronFoxSettings(appContext)

    var shouldUseHttpsOnly: Boolean
        get() = preferences.getBoolean("pref_key_https_only", false)
        set(value) = preferences.edit { putBoolean("pref_key_https_only", value) }

    var shouldUseHttpsOnlyInAllTabs: Boolean
        get() = preferences.getBoolean("pref_key_https_only_in_all_tabs", true)
        set(value) = preferences.edit { putBoolean("pref_key_https_only_in_all_tabs", value) }

    var showSecretDebugMenuThisSession = false
}
