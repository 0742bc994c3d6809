package org.mozilla.fenix.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings, stored in shared preferences.
 */
class Settings(private val appContext: Context) {
    val preferences: SharedPreferences = appContext.getSharedPreferences(FENIX_PREFERENCES, Context.MODE_PRIVATE)

    companion object {
        const val FENIX_PREFERENCES = "fenix_preferences"
    }
}
