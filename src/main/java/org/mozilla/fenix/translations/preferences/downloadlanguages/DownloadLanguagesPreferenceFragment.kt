package org.mozilla.fenix.translations.preferences.downloadlanguages

import androidx.fragment.app.Fragment

/**
 * The translations settings' screen of downloadable languages.
 */
class DownloadLanguagesPreferenceFragment : Fragment()
