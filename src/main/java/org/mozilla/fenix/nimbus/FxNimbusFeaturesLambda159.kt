/*
 * Returns a SentFromFirefox built from Variables; the preferences argument is not used.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

/* synthetic */ class FxNimbusFeaturesLambda159 : Function2<Variables, SharedPreferences?, SentFromFirefox> {
    override fun invoke(variables: Variables, preferences: SharedPreferences?): SentFromFirefox {
        return SentFromFirefox(variables)
    }
}
