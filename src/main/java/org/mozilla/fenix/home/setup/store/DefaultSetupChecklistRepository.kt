/*
 * Reads whether each setup checklist task is done, from settings and from whether the app is the
 * default browser, and reports changes per task. observe takes a first snapshot. Then, on every
 * shared-preferences change, it recomputes all values and calls back only for tasks whose value
 * differs from the last one seen.
 */
package org.mozilla.fenix.home.setup.store

import android.content.Context
import android.content.SharedPreferences
import mozilla.components.support.utils.Browsers
import org.mozilla.fenix.components.appstate.setup.checklist.ChecklistItem.Task.Type
import org.mozilla.fenix.utils.Settings

/**
 * Reads whether each setup task is done, and tells when that changes.
 */
class DefaultSetupChecklistRepository(private val context: Context, private val settings: Settings) {
    // Shared preferences hold their listeners weakly.
    private var listener: SharedPreferences.OnSharedPreferenceChangeListener? = null

    fun observe(onUpdate: (Type, Boolean) -> Unit) {
        // Baseline for comparisons; without it, the first preference change would report every
        // task.
        val known = values().toMutableMap()
        // Any preference key triggers a full recompute. Because put returns the previous value, a
        // task that turns from false to true is reported once.
        listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
            values().forEach { (type, done) -> if (known.put(type, done) != done) onUpdate(type, done) }
        }.also { settings.preferences.registerOnSharedPreferenceChangeListener(it) }
    }

    private fun values() = mapOf(
        Type.SET_AS_DEFAULT to Browsers.isDefaultBrowser(context),
        Type.EXPLORE_EXTENSION to settings.hasCompletedSetupStepExtensions,
        Type.SIGN_IN to settings.signedInFxaAccount,
        Type.SELECT_THEME to settings.hasCompletedSetupStepTheme,
        Type.CHANGE_TOOLBAR_PLACEMENT to settings.hasCompletedSetupStepToolbar,
        Type.INSTALL_SEARCH_WIDGET to settings.hasCompletedSetupStepInstallSearchWidget,
    )
}
