/*
 * Dispatches on classId: 0 reads parallelMarkingEnabled from the Javascript feature, false when
 * unset; any other id returns target as a NavHostController.
 */
package org.mozilla.fenix.nimbus

import androidx.navigation.NavHostController

class JavascriptLambda0(private val target: Any, private val classId: Byte) : () -> Any? {
    override fun invoke(): Any? {
        return when(classId) {
        0.toByte() -> (target as Javascript).let { feature -> feature._variables.getBool("parallelMarkingEnabled") ?: false }
        else -> target as NavHostController
        }
    }
}
