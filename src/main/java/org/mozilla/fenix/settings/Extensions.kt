package org.mozilla.fenix.settings

import androidx.annotation.StringRes
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

/** The preference whose key is the string [id]; throws if the screen has none. */
inline fun <reified T : Preference> PreferenceFragmentCompat.requirePreference(@StringRes id: Int): T =
    requireNotNull(findPreference<T>(getString(id))) { "No preference ${getString(id)}" }
