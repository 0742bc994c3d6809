/*
 * Re-lays out, at its current bounds, each AndroidViewHolder child of the compose view's Android
 * views handler that has requested layout; nothing happens when the handler is null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.mozilla.fenix.nimbus

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform._androidViewsHandler
import androidx.compose.ui.viewinterop.AndroidViewHolder

internal class DefaultBrowserPromptLambda0(
    private val composeView: AndroidComposeView,
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
  override fun invoke(): kotlin.Unit {
    val androidViewsHandler = composeView._androidViewsHandler
    if (androidViewsHandler != null) {
      for (i in 0 until androidViewsHandler.childCount) {
        val view = androidViewsHandler.getChildAt(i)
        val viewHolder = view as? AndroidViewHolder
        if (viewHolder != null && viewHolder.isLayoutRequested) {
          // Passing the same edges keeps position and size, and the layout pass itself satisfies
          // the pending request.
          viewHolder.layout(viewHolder.left, viewHolder.top, viewHolder.right, viewHolder.bottom)
        }
      }
    }
  }
}
