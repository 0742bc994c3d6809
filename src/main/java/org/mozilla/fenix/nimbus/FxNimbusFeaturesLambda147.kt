/*
 * Maps Variables to RemoteTabManagement, taking no input from the nullable SharedPreferences
 * argument.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

/* synthetic */ class FxNimbusFeaturesLambda147 : Function2<Variables, SharedPreferences?, RemoteTabManagement> {
    override fun invoke(variables: Variables, preferences: SharedPreferences?): RemoteTabManagement {
        return RemoteTabManagement(variables)
    }
}
