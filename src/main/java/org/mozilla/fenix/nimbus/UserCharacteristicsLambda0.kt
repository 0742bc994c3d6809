/*
 * Runs one of three actions chosen by classId on target. Two of them act for effect: dispatching
 * the multi-select delete click to a bookmarks store, or navigating to the debug_info_json route.
 * The third reads currentVersion as an Int, giving 0 when unset.
 */
package org.mozilla.fenix.nimbus

import androidx.navigation.NavHostController
import org.mozilla.fenix.bookmarks.BookmarksListMenuAction
import org.mozilla.fenix.bookmarks.BookmarksStore

// Shared function object; classId selects which body runs on target.
class UserCharacteristicsLambda0 (private val target: Any, private val classId: Byte): () -> Any {
    /**
     * Branches are matched by value, so listing 1 before 0 does not change which branch a given
     * classId selects; any other value navigates.
     */
    override fun invoke(): Any = when (this.classId) {
        (1).toByte() -> { (target as BookmarksStore).dispatch(BookmarksListMenuAction.MultiSelect.DeleteClicked); Unit }
        (0).toByte() -> { 
            (target as UserCharacteristics)._variables.getInt("currentVersion")
                ?: 0 

            
        }
        else -> { (target as NavHostController).navigate(route = "debug_info_json"); Unit }
    }
}
