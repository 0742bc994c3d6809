package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

/* synthetic */ class FxNimbusFeaturesLambda107 : Function2<Variables, SharedPreferences?, TermsOfUsePrompt> {
    /**
     * The preferences argument is ignored; TermsOfUsePrompt is built from Variables alone.
     */
    override fun invoke(variables: Variables, preferences: SharedPreferences?): TermsOfUsePrompt {
        return TermsOfUsePrompt(variables)
    }
}
