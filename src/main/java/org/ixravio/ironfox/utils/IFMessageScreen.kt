/*
 * Shows a modal dialog with one message card built from an IFMessageState: a title, an image, a
 * description, a primary button and a close button. IFMessageScreen wraps the card in a Dialog
 * that ignores back presses and outside taps, so onDismiss and onPrimaryClick are the only ways
 * out. MessageContent keeps a local dismissed flag that both buttons read. Once the flag is set,
 * both buttons stay disabled for as long as the card remains in composition.
 */
package org.ixravio.ironfox.utils

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import mozilla.components.compose.base.button.FilledButton
import mozilla.components.compose.base.button.IconButton
import mozilla.components.compose.base.theme.defaultTypography
import mozilla.components.ui.icons.R as iconsR
import org.mozilla.fenix.R

@Composable
fun IFMessageScreen(
    state: IFMessageState,
    onDismiss: () -> Unit,
    onPrimaryClick: () -> Unit
) {
    Dialog(
        // The dialog can only be closed through its own buttons
        onDismissRequest = remember { {} },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = true
        )
    ) {
        // The insets padding keeps the card clear of the status and navigation bars, and the Box
        // centres it in the space that is left.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .windowInsetsPadding(WindowInsets.systemBars),
            contentAlignment = Alignment.Center
        ) {
            MessageContent(state, onDismiss, onPrimaryClick)
        }
    }
}

@Composable
fun MessageContent(state: IFMessageState, onDismiss: () -> Unit, onPrimaryClick: () -> Unit) {
    // Shared by both buttons. A remember with no keys keeps the value across recompositions, so a
    // new state alone does not turn the buttons back on.
    val dismissed = remember { mutableStateOf(false) }

    // Applied in this order, the card takes the available width but never more than 360dp.
    Card(
        modifier = Modifier
            .widthIn(max = 360.dp)
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceBright
        )
    ) {
        IconButton(
            onClick = remember(onDismiss) {
                {
                    // The flag is set before the callback runs, so the close button is already
                    // disabled when it executes. Closing runs onDismiss alone.
                    dismissed.value = true
                    onDismiss()
                }
            },
            contentDescription = stringResource(R.string.onboarding_home_content_description_close_button),
            modifier = Modifier.align(Alignment.End),
            enabled = !dismissed.value,
            content = {
                Icon(
                    painter = painterResource(id = iconsR.drawable.mozac_ic_cross_24),
                    contentDescription = null
                )
            }
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(36.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = state.title,
                    style = MaterialTheme.typography.headlineSmall
                )

                // A fixed 150dp slot keeps the layout the same height whatever the drawable's
                // size, with the image centred inside it.
                Box(
                    modifier = Modifier
                        .height(150.dp)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(id = state.imageRes),
                        contentDescription = null
                    )
                }

                Text(
                    text = state.description,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = defaultTypography.subtitle1
                )
            }
            // Matches the inner column's 36dp spacing, so the button is spaced like the blocks
            // above it.
            Spacer(Modifier.height(36.dp))

            FilledButton(
                text = state.primaryButton.text,
                modifier = Modifier.width(400.dp),
                enabled = !dismissed.value,
                onClick = remember(state, onPrimaryClick) {
                    {
                        onPrimaryClick()
                        // Unlike the close button, this runs the callback first and only then
                        // disables the buttons, and only when dismiss is set. Otherwise the button
                        // can be pressed again.
                        if (state.primaryButton.dismiss) {
                            dismissed.value = true
                        }
                    }
                },
            )
        }
    }
}
