/*
 * Kind 1 returns target itself, cast to TextForegroundStyle; any other kind calls target as a
 * Boolean callback with true and returns its Unit result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.mozilla.fenix.nimbus

import androidx.compose.ui.text.style.TextForegroundStyle

private class TabGroupsStripLambda(
        private val kind: Byte,
        private val target: Any
    ) : () -> Any? {
        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun invoke(): Any? = when (kind.toInt()) {
                1 -> target as TextForegroundStyle
                else -> (target as Function1<Boolean, Unit>).invoke(true)
            }
    }
