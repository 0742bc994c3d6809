/*
 * For classId 0, creates a FeatureHolder for "listen-to-page" that makes ListenToPage from
 * Variables; any other id prints a line and returns Unit.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/* synthetic */ class FxNimbusFeaturesLambda31(val classId: Byte) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (classId.toInt()) {
            0 -> {
                FeatureHolder(FxNimbus.getSdk, "listen-to-page") { variables, _ ->
                    ListenToPage(variables)
                }
            }
            else -> {
                // Output goes to stdout, not to the Android log.
                println("delete clicked")
                Unit
            }
        }
    }
}
