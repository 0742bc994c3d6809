/*
 * Supplies the semantics block for a broken site reason option as a function object, so a caller
 * can remember one instance per text and pass it to Modifier.semantics. The kind picks either a
 * test-tag branch or a button branch described by the text.
 */
package org.mozilla.fenix.webcompat.ui

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Semantics of a broken site reason option. [kind] 0 sets the option's test tag built from [text],
 * any other value marks the node as a button described by [text].
 */
class BrokenSiteReasonSemantics(
    val text: String,
    val kind: Byte,
) : (SemanticsPropertyReceiver) -> Unit {

    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind.toInt()) {
            0 -> {
                // Exposing test tags as resource ids lets UI automation outside Compose find the
                // tag set on the next line.
                receiver.testTagsAsResourceId = true
                receiver.testTag = "broken.site.reason.option-$text"
            }
            else -> {
                // Every nonzero kind, negative bytes included, lands here.
                receiver.role = Role.Button
                receiver.contentDescription = text
            }
        }
    }
}
