/*
 * Defines a composable lambda with a RowScope receiver, so it can be called only inside a Row. It
 * places a 24dp IconButton whose content is a shared delete icon.
 */
package org.mozilla.fenix.compose.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import mozilla.components.compose.base.button.IconButton

/**
 * Small icon button placed in a list item row.
 */
internal val RowScopeComposableSingletonsListItemKtLambda4: @Composable RowScope.() -> Unit = {
    IconButton({ }, null, Modifier.size(24.dp)) {
        // Draws the delete icon held in ComposableSingletonsListItemKt. Its content description is
        // null, so accessibility services treat the icon as decorative.
        ComposableSingletonsListItemKt.lambdaNegative843249397()
    }
}
