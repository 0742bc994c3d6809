/*
 * Draws a column with one row for each reason in a string array resource, remembers the last row
 * tapped and puts a mark icon only on that row. The class wraps the composable so that it can be
 * called as a plain function of a Composer and change flags.
 */
package org.mozilla.fenix.webcompat.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import org.mozilla.fenix.R

/**
 * Body of the reporter content: the broken site reasons, the chosen one marked.
 */
class WebCompatReporterContentLambda : (Composer, Int) -> Unit {
    /**
     * Calls reasonList with the composer and change flags it was given, so the lambda runs inside
     * the caller's composition.
     */
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override fun invoke(composer: Composer, changed: Int) =
        (reasonList as (Composer, Int) -> Unit)(composer, changed)
}

/**
 * chosen starts as null, so no row is marked until one is tapped, and rememberSaveable keeps the
 * choice across recreation; a tap on another row moves the mark there.
 */
private val reasonList: @Composable () -> Unit = {
    var chosen by rememberSaveable { mutableStateOf<String?>(null) }
    val mark = painterResource(R.drawable.webcompat_reporter_reason_chosen)
    val markDescription = stringResource(R.string.webcompat_reporter_reason_chosen)
    Column {
        // key(reason) ties each row's composition to its text rather than its position.
        stringArrayResource(R.array.webcompat_reporter_reasons).forEach { reason ->
            key(reason) {
                // The row factory returns a composable, which the trailing () calls at once.
                // Matching is by text, so two identical reason strings would both be marked.
                brokenSiteReasonRowContent(
                    onClick = { chosen = reason },
                    text = reason,
                    icon = if (reason == chosen) mark else null,
                    onIconClick = null,
                    iconDescription = markDescription,
                )()
            }
        }
    }
}
