/*
 * Either reads page-settings-enabled from a Translations target, giving true when unset, or
 * dispatches the multi-select open-in-private-tabs click to a bookmarks store.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.fenix.bookmarks.BookmarksListMenuAction
import org.mozilla.fenix.bookmarks.BookmarksStore

// Shared function object; classId selects which body runs on target.
class TranslationsLambda6 (private val target: Any, private val classId: Byte): () -> Any {
    /**
     * Any classId other than 0 dispatches.
     */
    override fun invoke(): Any = when (this.classId) {
        (0).toByte() -> {
            (target as Translations)._variables.getBool("page-settings-enabled")
                ?: true
        }
        else -> { (target as BookmarksStore).dispatch(BookmarksListMenuAction.MultiSelect.OpenInPrivateTabsClicked); Unit }
    }
}
