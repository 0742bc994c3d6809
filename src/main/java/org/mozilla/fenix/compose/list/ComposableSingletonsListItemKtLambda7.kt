/*
 * Defines a composable lambda that can run only inside a Row, through its RowScope receiver. It
 * places a 24dp IconButton that shows a shared delete icon.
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
internal val RowScopeComposableSingletonsListItemKtLambda7: @Composable RowScope.() -> Unit = {
    IconButton({ }, null, Modifier.size(24.dp)) {
        // Uses the second delete-icon lambda of ComposableSingletonsListItemKt. It draws the same
        // icon as the other button, but it is a separate instance.
        ComposableSingletonsListItemKt.lambda1755694540()
    }
}
