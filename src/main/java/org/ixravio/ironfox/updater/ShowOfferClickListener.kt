package org.ixravio.ironfox.updater

import androidx.preference.Preference

/**
 * Shows the update dialog again for the currently available offer, if there is one.
 */
class ShowOfferClickListener(private val preferences: UpdaterPreferences) : Preference.OnPreferenceClickListener {

    override fun onPreferenceClick(preference: Preference): Boolean {
        preferences.controller.availableOffer?.let {
            preferences.ui.showDialog(it) {}
        }
        // The click is consumed even when no offer is available.
        return true
    }
}
