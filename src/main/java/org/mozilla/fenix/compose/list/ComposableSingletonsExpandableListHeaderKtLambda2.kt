/*
 * Holds a composable lambda with the same layout as the other header lambda: a Box with click
 * handling and padding that wraps a delete icon tinted from the theme.
 */
package org.mozilla.fenix.compose.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import mozilla.components.ui.icons.R

/**
 * Clickable delete icon used as the trailing action of an expandable list header preview.
 */
internal val ComposableSingletonsExpandableListHeaderKtLambda2: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .clickable { }
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        // The tint reads onPrimaryContainer from the current MaterialTheme while composing, so it
        // follows the enclosing theme. The padding sits inside the clickable area, which makes a
        // 52 by 36 dp tap target.
        Icon(
            painter = painterResource(R.drawable.mozac_ic_delete_24),
            contentDescription = "click me",
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.onPrimaryContainer,
        )
    }
}
