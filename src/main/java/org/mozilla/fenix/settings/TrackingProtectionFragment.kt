/*
 * Loads the tracking protection preferences. On each resume it rewrites the blocked-trackers entry
 * from the tracking protection use cases: the title counts trackers blocked since the earliest
 * recorded date, and the summary lists the URLs of the tracking events.
 */
package org.mozilla.fenix.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import org.ixravio.ironfox.updater.UpdaterPreferenceHandler
import org.mozilla.fenix.R
import org.mozilla.fenix.ext.components
import java.text.DateFormat
import java.util.Date

/** Tracking protection settings with a link to the help article. */
class TrackingProtectionFragment : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.tracking_protection_preferences, rootKey)
        requirePreference<Preference>(R.string.pref_key_tracking_protection_learn_more)
            .onPreferenceClickListener = UpdaterPreferenceHandler(this)
    }

    /**
     * Recomputed on every resume, so the entry reflects trackers blocked while the screen was
     * away.
     */
    override fun onResume() {
        super.onResume()
        val useCases = requireContext().components.useCases.trackingProtectionUseCases
        val total = useCases.fetchTotalTrackersBlocked()
        requirePreference<Preference>(R.string.pref_key_tracking_protection_blocked).apply {
            // Without an earliest date, the title falls back to the none-blocked text. With a
            // date, total picks the plural form and fills in the count, and the date follows in
            // the default locale's format. In English, a total of 1 selects the singular form.
            title = useCases.fetchEarliestTrackingDate()?.let {
                resources.getQuantityString(
                    R.plurals.tracking_protection_blocked_since, total, total, DateFormat.getDateInstance().format(Date(it)),
                )
            } ?: getString(R.string.tracking_protection_none_blocked)
            // One URL per line. With no events, the summary is empty.
            summary = useCases.fetchTrackingEvents().joinToString("\n") { it.url }
        }
    }

    /**
     * Opens the help URL through ACTION_VIEW. startActivity throws ActivityNotFoundException when
     * no app can handle it.
     */
    fun openSumoArticle() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.tracking_protection_sumo_url))))
    }
}
