/*
 * Dispatches on classId: 0 reads the Longfox enabled flag, false when unset; any other id returns
 * the AppStore state's mode.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.fenix.components.AppStore

class LongfoxLambda0(private val target: Any, private val classId: Byte) : () -> Any? {
    override fun invoke(): Any? {
        return when(classId) {
        0.toByte() -> (target as Longfox).let { feature -> feature._variables.getBool("enabled") ?: false }
        else -> (target as AppStore).state.mode
        }
    }
}
