/*
 * Turns Variables into TabGroups; the SharedPreferences argument may be null and is never read.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

/* synthetic */ class FxNimbusFeaturesLambda128 : Function2<Variables, SharedPreferences?, TabGroups> {
    override fun invoke(variables: Variables, preferences: SharedPreferences?): TabGroups {
        return TabGroups(variables)
    }
}
