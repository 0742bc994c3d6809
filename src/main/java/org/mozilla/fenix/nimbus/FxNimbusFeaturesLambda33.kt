/*
 * Chooses by classId: 0 yields a FeatureHolder for "ads-client-for-stories" that builds
 * AdsClientForStories, and any other id yields a SolidColor brush.
 */
package org.mozilla.fenix.nimbus

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import org.mozilla.experiments.nimbus.internal.FeatureHolder

/* synthetic */ class FxNimbusFeaturesLambda33(val classId: Byte) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (classId.toInt()) {
            0 -> {
                FeatureHolder(FxNimbus.getSdk, "ads-client-for-stories") { variables, _ ->
                    AdsClientForStories(variables)
                }
            }
            else -> {
                // The colour is a fixed ARGB value, and each call makes a new brush instance.
                SolidColor(Color(0x4DFFEB3B))
            }
        }
    }
}
