/*
 * Draws a single list row in Compose: a full-width Row at least 56dp tall with 16dp side padding.
 * The row holds an optional 24dp leading icon, then the label taking the remaining width, then an
 * optional trailing slot run in the row's scope. IconListItemBeforeIcon draws the leading icon and
 * fades it when the row is disabled.
 */
package org.mozilla.fenix.compose.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * List item showing [label], an optional icon before it and an optional action after it.
 */
@Composable
fun IconListItem(
    label: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    beforeIconPainter: Painter? = null,
    afterListAction: (@Composable RowScope.() -> Unit)? = null,
) {
    // The clickable modifier is added only when onClick is given, so rows without a handler get no
    // click handling at all; enabled affects only that click and the leading icon's alpha.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(enabled = enabled, onClick = onClick) else Modifier)
            .defaultMinSize(minHeight = 56.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (beforeIconPainter != null) {
            // Color.Unspecified applies no tint, so multicolour painters such as the shield keep
            // their own colours.
            IconListItemBeforeIcon(enabled, beforeIconPainter, "", Color.Unspecified)
        }
        // weight(1f) gives the label all width left after the icon and the trailing action, which
        // pushes the action to the row's end.
        Text(text = label, modifier = Modifier.weight(1f).padding(horizontal = 16.dp))
        afterListAction?.invoke(this)
    }
}

/**
 * The icon before a list item's label: [painter] in [tint] (its own colours when unspecified),
 * faded when not [enabled].
 */
@Composable
fun IconListItemBeforeIcon(enabled: Boolean, painter: Painter, description: String, tint: Color) {
    // A disabled icon is drawn at alpha 0.38; an enabled one is fully opaque.
    Icon(
        painter = painter,
        contentDescription = description,
        modifier = Modifier.size(24.dp).alpha(if (enabled) 1f else 0.38f),
        tint = tint,
    )
}
