/*
 * One invokable object stands in for several unrelated zero-argument actions, and the Byte given
 * at construction picks which one runs against the untyped target. Each branch casts target to the
 * type it expects, so a mismatched target fails with ClassCastException on invoke.
 */
package org.mozilla.fenix.nimbus

import android.database.Cursor
import mozilla.components.feature.sitepermissions.NotificationPermissionDialogFragment
import org.mozilla.fenix.bookmarks.BookmarksStore
import org.mozilla.fenix.bookmarks.CloseClicked

// Shared function object; classId selects which body runs on target.
class TranslationsLambda1 (private val target: Any, private val classId: Byte): () -> Any? {
    override fun invoke(): Any? = when (this.classId) {
        (0).toByte() -> {
            (target as Translations)._variables.getBool("global-lang-settings-enabled")
                ?: true
        }
        (1).toByte() -> { (target as NotificationPermissionDialogFragment).dismiss(); Unit }
        (2).toByte() -> { (target as BookmarksStore).dispatch(CloseClicked); Unit }
        else -> {
            val cursor = target as Cursor
            
            // Moves the cursor one row forward and returns it, or returns null once no row is
            // left, so repeated calls walk the rows until null.
            if (!cursor.moveToNext()) { null } else { cursor }
        }
    }
}
