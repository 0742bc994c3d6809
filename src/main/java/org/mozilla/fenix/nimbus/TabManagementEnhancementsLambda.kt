/*
 * On invoke, calls the Boolean callback stored in target with false.
 */
package org.mozilla.fenix.nimbus

private class TabManagementEnhancementsLambda(
        private val target: Any
    ) : () -> Any? {
        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun invoke(): Any? = (target as Function1<Boolean, Unit>).invoke(false)
    }
