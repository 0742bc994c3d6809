/*
 * Either reads enabled from a WaybackMachine target's variables, giving false when unset, or
 * dispatches SelectAll to a bookmarks store and returns Unit.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.fenix.bookmarks.BookmarksListMenuAction
import org.mozilla.fenix.bookmarks.BookmarksStore

// Shared function object; classId selects which body runs on target.
class WaybackMachineLambda0 (private val target: Any, private val classId: Byte): () -> Any {
    /**
     * Any classId other than 0 takes the dispatch branch.
     */
    override fun invoke(): Any = when (this.classId) {
        (0).toByte() -> { 
            (target as WaybackMachine)._variables.getBool("enabled")
                ?: false 

            
        }
        else -> { (target as BookmarksStore).dispatch(BookmarksListMenuAction.SelectAll); Unit }
    }
}
