/*
 * Puts a one-off message over an activity's content until the user acknowledges it. The stored
 * flag is checked first, the message state is built from resources, and a ComposeView is added on
 * top. Pressing the button or closing the message both store the flag and hide the content.
 */
package org.ixravio.ironfox.utils

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import org.mozilla.fenix.R

const val DOH_MIGRATION_ACKNOWLEDGED = "ironfox_doh_migration_acknowledged"

/**
 * Shows the DoH migration message until its button or close icon acknowledges it.
 */
fun ComponentActivity.showDohMigrationMessageIfNeeded() {
    val preferences = PreferenceManager.getDefaultSharedPreferences(this)
    if (preferences.getBoolean(DOH_MIGRATION_ACKNOWLEDGED, false)) return
    val state = IFMessageState(
        title = getString(R.string.ironfox_doh_migration_message_title),
        description = getString(R.string.ironfox_doh_migration_message_desc),
        imageRes = R.drawable.ironfox_doh_migration_image,
        primaryButton = IFMessageButton(getString(R.string.ironfox_doh_migration_button), dismiss = true),
    )
    val view = ComposeView(this)
    view.setContent {
        // This state lives only in the composition; after the activity is recreated, the stored
        // flag is what keeps the message away.
        var shown by remember { mutableStateOf(true) }
        if (shown) {
            // The flag is written before the content is hidden, so the next call returns early.
            val acknowledge = {
                preferences.edit { putBoolean(DOH_MIGRATION_ACKNOWLEDGED, true) }
                shown = false
            }
            IFMessageScreen(state = state, onDismiss = acknowledge, onPrimaryClick = acknowledge)
        }
    }
    addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
}
