package org.ixravio.ironfox.updater

import androidx.preference.Preference
import org.ixravio.ironfox.utils.IronFoxSettings
import org.mozilla.fenix.settings.TrackingProtectionFragment

/**
 * Preference listener whose [target] is either the [IronFoxSettings] that store the
 * updater on/off switch, or a [TrackingProtectionFragment] whose SUMO article is opened
 * on click.
 */
class UpdaterPreferenceHandler(private val target: Any) :
    Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
        // Throws ClassCastException unless target is IronFoxSettings, so use this listener for
        // changes only with that target.
        val settings = target as IronFoxSettings
        // A switch preference always delivers a Boolean.
        settings.updaterEnabled = newValue as Boolean
        return true
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        (target as TrackingProtectionFragment).openSumoArticle()
        return true
    }
}
