/*
 * Lets Robolectric tests find and click Compose semantics nodes inside ordinary views. The click
 * helper idles the main looper for one second afterwards, so frames triggered by the click run
 * before assertions.
 */
package org.mozilla.fenix.compose

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

/** Runs the main looper long enough for Compose frames to pass. */
fun idleFrames() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

/** The semantics nodes of every Compose root under this view. */
fun View.semanticsNodes(merged: Boolean = false): List<SemanticsNode> = when (this) {
    is RootForTest -> semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged)
    is ViewGroup -> children.flatMap { it.semanticsNodes(merged) }.toList()
    else -> emptyList()
}

/**
 * Text entries come first, then content descriptions, joined with ", "; a node with the text Item
 * and no description gives "Item", and a node with neither gives an empty string.
 */
val SemanticsNode.label: String
    get() = (config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).joinToString()

val SemanticsNode.tag: String? get() = config.getOrNull(SemanticsProperties.TestTag)

fun SemanticsNode.click() {
    // Throws when the node has no OnClick action.
    config[SemanticsActions.OnClick].action!!.invoke()
    idleFrames()
}
