/*
 * Uses classId to choose between building a WaybackMachine from Variables (0) and collecting saved
 * values from a SaveableStateRegistry given as the second argument (any other id).
 */
package org.mozilla.fenix.nimbus

import androidx.compose.runtime.saveable.SaveableStateRegistry
import org.mozilla.experiments.nimbus.Variables

/* synthetic */ class FxNimbusFeaturesLambda145(val classId: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (classId.toInt()) {
            0 -> {
                WaybackMachine(p1 as Variables)
            }
            else -> {
                val map: Map<String, List<Any?>> = (p2 as SaveableStateRegistry).performSave()
                // An empty map becomes null, so a registry with nothing to save yields null
                // instead of {}; a map with one key is returned unchanged.
                if (map.isEmpty()) {
                    null
                } else map
            }
        }
    }
}
