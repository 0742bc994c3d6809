package org.mozilla.fenix.components

import android.util.Log

/**
 * Shared lambda; with [classId] 0: whether the app store's log shows each action in full (debug logging
 * turned on for its tag).
 */
class ComponentsExternalSyntheticLambda72(@JvmField val classId: Byte) : () -> Boolean {
    override fun invoke(): Boolean = Log.isLoggable("AppStore", Log.DEBUG)
}
