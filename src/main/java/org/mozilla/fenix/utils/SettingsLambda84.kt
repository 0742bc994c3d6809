/*
 * Returns the `enabled` field of collectionsToTabGroupsMigration for classId 0, and otherwise a
 * new BooleanMetricType made with no arguments.
 */
package org.mozilla.fenix.utils

import mozilla.telemetry.glean.private.BooleanMetricType
import org.mozilla.fenix.nimbus.FxNimbus

class SettingsLambda84(val classId: Byte): Function0<Any?> {
    override fun invoke(): Any? {
        return when(classId) {
            0.toByte() -> { FxNimbus.features.collectionsToTabGroupsMigration.value().enabled }
            else -> {
                BooleanMetricType()
            }
        }
    }
}
