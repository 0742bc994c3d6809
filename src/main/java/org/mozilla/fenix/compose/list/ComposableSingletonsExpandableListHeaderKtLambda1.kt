/*
 * Stores, as a composable lambda, a padded tappable Box around a theme-tinted delete icon that
 * serves as the trailing action of an expandable list header.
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
internal val ComposableSingletonsExpandableListHeaderKtLambda1: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .clickable { }
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        // Because clickable comes before padding in the Box modifier, the click and ripple area
        // takes in the padding: the 20dp icon plus 2×16dp makes 52dp wide, and plus 2×8dp makes
        // 36dp tall.
        Icon(
            painter = painterResource(R.drawable.mozac_ic_delete_24),
            contentDescription = "click me",
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.onPrimaryContainer,
        )
    }
}
