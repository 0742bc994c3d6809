/*
 * Builds a non-editable URL row: the annotated URL fills the free width, followed by a fixed 16dp
 * gap and a trailing edit icon. The icon's semantics block is created through remember with no
 * keys, so it is made once per composition and then reused.
 */
package org.mozilla.fenix.webcompat.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.`RootMeasurePolicy$$ExternalSyntheticLambda0`
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import mozilla.components.compose.base.theme.defaultTypography
import mozilla.components.ui.icons.R

/**
 * Row showing [url] (at most two lines) followed by an edit icon.
 */
fun readOnlyUrlFieldContent(url: AnnotatedString): @Composable () -> Unit = {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A URL longer than two lines ends in an ellipsis instead of making the row taller.
        Text(
            text = url,
            modifier = Modifier.weight(1.0f),
            color = MaterialTheme.colorScheme.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = defaultTypography.body1,
        )
        Spacer(modifier = Modifier.width(16.dp))
        // The suppression covers the cast below. At runtime only the function shape is checked,
        // not the SemanticsPropertyReceiver parameter type.
        @Suppress("UNCHECKED_CAST")
        val iconSemantics = remember {
            `RootMeasurePolicy$$ExternalSyntheticLambda0`(2) as (SemanticsPropertyReceiver) -> Unit
        }
        // The content description is null, so any accessibility information for the icon comes
        // only from iconSemantics.
        Icon(
            painter = painterResource(R.drawable.mozac_ic_edit_24),
            contentDescription = null,
            modifier = Modifier.semantics(properties = iconSemantics),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
