package org.mozilla.fenix.webcompat.ui

import androidx.compose.runtime.Composable

/**
 * [EditUrlConfirmationDialog] with a sample URL and no-op callbacks.
 */
val editUrlConfirmationDialogSampleContent: @Composable () -> Unit = {
    EditUrlConfirmationDialog("https://www.example.com", {}, false, {}, {})
}
