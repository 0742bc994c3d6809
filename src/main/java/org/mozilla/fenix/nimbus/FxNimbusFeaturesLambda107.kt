package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

/* synthetic */ class FxNimbusFeaturesLambda107 : Function2<Variables, SharedPreferences?, TermsOfUsePrompt> {
    /**
     * classId 0 builds a DefaultBrowserPrompt from the Variables in p1; any other value draws the
     * sort icon, needing p1 as Composer and p2 as Int.
     */
    override fun invoke(variables: Variables, preferences: SharedPreferences?): TermsOfUsePrompt {
        return TermsOfUsePrompt(variables)
    }
}
