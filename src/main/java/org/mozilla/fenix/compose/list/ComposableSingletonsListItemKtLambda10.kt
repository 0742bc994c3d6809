/*
 * Places two IconListItemBeforeIcon calls in an 8dp-padded Row aligned to the start and top. Both
 * use the same shield painter and differ only in the first argument, so the two renderings appear
 * side by side.
 */
package org.mozilla.fenix.compose.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import mozilla.components.ui.icons.R

/**
 * Row showing the "before" icon of a list item in both of its states.
 */
internal val ComposableSingletonsListItemKtLambda10: @Composable () -> Unit = {
    Row(
        modifier = Modifier.padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The first argument is false here. The other arguments match the next call so that only
        // this flag changes between the two.
        IconListItemBeforeIcon(
            false,
            painterResource(R.drawable.mozac_ic_shield_slash_multicolor_24),
            "",
            Color.Unspecified,
        )
        // The same arguments with the flag set to true. Alignment.Top lines up the tops of the two
        // renderings if they differ in height.
        IconListItemBeforeIcon(
            true,
            painterResource(R.drawable.mozac_ic_shield_slash_multicolor_24),
            "",
            Color.Unspecified,
        )
    }
}
