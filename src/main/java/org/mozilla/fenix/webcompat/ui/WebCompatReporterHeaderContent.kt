/*
 * Returns one of two fixed header composables, chosen once by kind: the reporter title text in
 * headline5 style, or a rewind icon.
 */
package org.mozilla.fenix.webcompat.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import mozilla.components.compose.base.theme.defaultTypography
import mozilla.components.ui.icons.R
import org.mozilla.fenix.R as AppR

/**
 * [kind] 0 shows the reporter screen title, any other value the rewind icon.
 */
fun webCompatReporterHeaderContent(kind: Byte): @Composable () -> Unit = {
    when (kind.toInt()) {
        // The icon branch has no content description, so only kind 0 gives screen readers any
        // header text.
        0 -> Text(
            text = stringResource(AppR.string.webcompat_reporter_screen_title),
            style = defaultTypography.headline5,
        )
        else -> Icon(
            painter = painterResource(R.drawable.mozac_ic_playback_rewind_24),
            contentDescription = null,
        )
    }
}
