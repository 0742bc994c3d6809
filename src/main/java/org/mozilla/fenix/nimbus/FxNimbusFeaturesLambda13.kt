/*
 * Takes no arguments and branches on classId: 0 returns a new FeatureHolder for "fx-suggest" that
 * builds FxSuggest from Variables, and any other id does not return normally.
 */
package org.mozilla.fenix.nimbus

import androidx.compose.ui.platform.noLocalProvidedFor
import org.mozilla.experiments.nimbus.internal.FeatureHolder

/* synthetic */ class FxNimbusFeaturesLambda13(val classId: Byte) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (classId.toInt()) {
            0 -> {
                FeatureHolder(FxNimbus.getSdk, "fx-suggest") { variables, _ ->
                    FxSuggest(variables)
                }
            }
            else -> {
                // noLocalProvidedFor has return type Nothing and raises an error that names
                // LocalClipboardManager, so callers get an exception instead of a value.
                noLocalProvidedFor("LocalClipboardManager")
            }
        }
    }
}
