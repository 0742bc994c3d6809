/*
 * Shows a stateless alert with the given url as its body and hands every user action back to the
 * caller's callbacks; the caller decides when to show or hide it and sets confirmInProgress to
 * stop repeated confirms.
 */
package org.mozilla.fenix.webcompat.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.mozilla.fenix.R

/**
 * Asks to confirm editing the reported [url]; the confirm button is disabled while
 * [confirmInProgress].
 */
@Composable
fun EditUrlConfirmationDialog(
    url: String,
    onDismissRequest: () -> Unit,
    confirmInProgress: Boolean,
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    // A back press or a tap outside calls onDismissRequest, which is separate from onCancelClick,
    // so a caller can treat leaving the dialog and pressing cancel differently.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onConfirmClick, enabled = !confirmInProgress) {
                // Both button labels come from the platform's own ok and cancel strings, not from
                // app resources.
                Text(stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onCancelClick) { Text(stringResource(android.R.string.cancel)) }
        },
        title = { Text(stringResource(R.string.webcompat_reporter_edit_url_title)) },
        text = { Text(url) },
    )
}
