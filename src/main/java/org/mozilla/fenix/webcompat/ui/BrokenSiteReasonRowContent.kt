/*
 * Builds the composable lambda for one broken site reason row: a full-width, optionally clickable
 * Row with the reason text and an optional trailing icon that is its own circular click target.
 * The row semantics and the icon click go through BrokenSiteReasonSemantics and
 * BrokenSiteReasonAction instances held in remember. These are keyed on text and onIconClick, so
 * they are rebuilt only when those inputs change. The whole row gets a test tag built from its
 * text, and the icon carries iconDescription for accessibility.
 */
package org.mozilla.fenix.webcompat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import mozilla.components.compose.base.theme.defaultTypography
import mozilla.components.compose.base.theme.localLayout

/**
 * Row of a broken site reason: the reason [text] and, when [icon] is set, a round icon button
 * that calls [onIconClick].
 */
fun brokenSiteReasonRowContent(
    onClick: (() -> Unit)?,
    text: String,
    icon: Painter?,
    onIconClick: (() -> Unit)?,
    iconDescription: String?,
): @Composable () -> Unit = {
    val reasonSemantics = remember(text) { BrokenSiteReasonSemantics(text, 0) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .semantics(properties = reasonSemantics)
            .defaultMinSize(minHeight = 56.dp)
            .padding(horizontal = localLayout.current.space.dynamic200, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the text all the width the icon leaves, so a long reason wraps instead of
        // pushing the icon out of the row.
        Text(
            text = text,
            modifier = Modifier.weight(1.0f),
            color = MaterialTheme.colorScheme.onSurface,
            style = defaultTypography.body1,
        )
        if (icon != null) {
            // Kind 0 turns a null onIconClick into a no-op. In that case the clickable is also
            // disabled, so the icon still shows but does not react to taps.
            val iconClickAction = remember(onIconClick) { BrokenSiteReasonAction(onIconClick, 0) }
            Icon(
                painter = icon,
                contentDescription = iconDescription,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .clip(CircleShape)
                    .clickable(enabled = onIconClick != null, onClick = { iconClickAction() })
                    .padding(8.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
