/*
 * Dispatches on classId: 0 reads the ListenToPage enabled flag, false when unset; any other id
 * navigates to the turn-on-sync screen with the bookmark view entry point.
 */
package org.mozilla.fenix.nimbus

import androidx.navigation.NavController
import org.mozilla.fenix.NavGraphDirections
import org.mozilla.fenix.components.accounts.FenixFxAEntryPoint

class ListenToPageLambda0(private val target: Any, private val classId: Byte) : () -> Any? {
    override fun invoke(): Any? {
        return when(classId) {
        0.toByte() -> (target as ListenToPage).let { feature -> feature._variables.getBool("enabled") ?: false }
        else -> (target as NavController).navigate(NavGraphDirections.ActionGlobalTurnOnSync(FenixFxAEntryPoint.BookmarkView))
        }
    }
}
