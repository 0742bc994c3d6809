// Stand-in for the experiments SDK's source of feature variables.
package org.mozilla.experiments.nimbus

import android.content.SharedPreferences

interface FeaturesInterface {
    val prefs: SharedPreferences?

    fun getVariables(featureId: String, recordExposureEvent: Boolean): Variables
}
