/*
 * Calls the Boolean callback held in target with true when kind is 1 and with false for every
 * other kind.
 */
package org.mozilla.fenix.nimbus

private class TabGroupsUngroupLambda(
        private val kind: Byte,
        private val target: Any
    ) : () -> Any? {
        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun invoke(): Any? = when (kind.toInt()) {
                1 -> (target as Function1<Boolean, Unit>).invoke(true)
                else -> (target as Function1<Boolean, Unit>).invoke(false)
            }
    }
