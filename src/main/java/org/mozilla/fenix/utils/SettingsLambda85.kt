/*
 * A shared-preferences change callback that calls onChange only for keys in the watched list.
 */
package org.mozilla.fenix.utils

import android.content.SharedPreferences
import org.mozilla.fenix.browser.BaseBrowserFragmentLambda67

class SettingsLambda85(private val keys: ArrayList<String>, private val onChange: BaseBrowserFragmentLambda67): Function2<SharedPreferences,String?,Unit> {
    override fun invoke(preferences: SharedPreferences, key: String?): Unit {
        // A null key never matches, since keys holds only non-null strings.
        if (keys.contains(key)) {
            onChange.invoke()
        }
    }
}
