/*
 * Implements a no-argument function whose invoke picks an action by its kind byte and casts target
 * to the type that branch needs; a target of another type throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.mozilla.fenix.nimbus

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.platform.style.ShaderBrushSpan

import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.feature.session.SessionUseCases

import org.mozilla.fenix.bookmarks.BookmarksListMenuAction
import org.mozilla.fenix.bookmarks.BookmarksStore

class TabGroupsLiveReorderLambda(
        private val kind: Byte,
        private val target: Any
    ) : () -> Any? {
        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun invoke(): Any? = when (kind.toInt()) {
                1 -> with (target as ShaderBrushSpan) {
                // Kind 1 yields null instead of a shader when the span's size is unspecified or
                // empty.
                if (size != Size.Unspecified && !size.isEmpty())
        shaderBrush.createShader(size)
   else
        null
}
                // Kind 2 returns a new use case without running it.
                2 -> SessionUseCases.GoForwardUseCase(target as BrowserStore)
                else -> {
                    (target as BookmarksStore).dispatch(BookmarksListMenuAction.MultiSelect.MoveClicked)
                    // Any other kind dispatches MoveClicked to the bookmarks store and returns
                    // Unit.
                    Unit
                }
            }
    }
