/*
 * Branches on classId: 0 returns a new FeatureHolder for "default-bottom-toolbar" that builds
 * DefaultBottomToolbar from Variables, and any other id does nothing.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/* synthetic */ class FxNimbusFeaturesLambda3(val classId: Byte) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (classId.toInt()) {
            0 -> {
                FeatureHolder(FxNimbus.getSdk, "default-bottom-toolbar") { variables, _ ->
                    DefaultBottomToolbar(variables)
                }
            }
            else -> {
                // Has no side effect and simply returns Unit.
                Unit
            }
        }
    }
}
