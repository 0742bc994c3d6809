package org.mozilla.fenix.utils

import android.content.SharedPreferences
import org.mozilla.fenix.browser.BaseBrowserFragmentLambda67

class SettingsLambda85(private val list: ArrayList<String>, private val lambda: BaseBrowserFragmentLambda67): Function2<android.content.SharedPreferences,String?,Unit> {
    override fun invoke(preferences: android.content.SharedPreferences, key: String?): Unit {
        if (list.contains(key)) {
            lambda.invoke()
        }
    }
}
