package org.mozilla.fenix.nimbus

import androidx.navigation.NavHostController

// Shared function object; classId selects which body runs on target.
class UninstallSurveyLambda0 (private val target: Any, private val classId: Byte): () -> Any {
    /**
     * Id 0 reads enabled on every call, false when unset. Any other id pops the back stack and
     * returns Unit.
     */
    override fun invoke(): Any = when (this.classId) {
        (0).toByte() -> {
            (target as UninstallSurvey)._variables.getBool("enabled")
                ?: false
        }
        else -> { (target as NavHostController).popBackStack(); Unit }
    }
}
