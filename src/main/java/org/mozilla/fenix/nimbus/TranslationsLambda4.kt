/*
 * Either reads main-flow-browser-menu-enabled from a Translations target, giving true when unset,
 * or dispatches SelectAll to a bookmarks store.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.fenix.bookmarks.BookmarksListMenuAction
import org.mozilla.fenix.bookmarks.BookmarksStore

// Shared function object; classId selects which body runs on target.
class TranslationsLambda4 (private val target: Any, private val classId: Byte): () -> Any {
    /**
     * Any classId other than 0 dispatches, returning Unit.
     */
    override fun invoke(): Any = when (this.classId) {
        (0).toByte() -> {
            (target as Translations)._variables.getBool("main-flow-browser-menu-enabled")
                ?: true
        }
        else -> { (target as BookmarksStore).dispatch(BookmarksListMenuAction.SelectAll); Unit }
    }
}
