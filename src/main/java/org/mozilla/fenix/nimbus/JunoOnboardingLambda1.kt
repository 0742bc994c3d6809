/*
 * Dispatches on classId: 0 reads the conditions string map merged with the default conditions, or
 * the defaults alone when absent; any other id navigates to browserFragment.
 */
package org.mozilla.fenix.nimbus

import androidx.navigation.NavController
import org.mozilla.experiments.nimbus.internal.mergeWith
import org.mozilla.fenix.R

class JunoOnboardingLambda1(private val target: Any, private val classId: Byte) : () -> Any? {
    override fun invoke(): Any? {
        return when(classId) {
        0.toByte() -> (target as JunoOnboarding).let { feature -> feature._variables.getStringMap("conditions")?.mergeWith(feature._defaults.conditions, null) ?: feature._defaults.conditions }
        else -> (target as NavController).navigate(R.id.browserFragment, null, null)
        }
    }
}
