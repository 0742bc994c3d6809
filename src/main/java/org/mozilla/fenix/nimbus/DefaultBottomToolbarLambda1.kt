/*
 * Runs as a no-argument callback on a compose view. If the last recorded motion event was a
 * hover-enter, hover-move or scroll with no button held, it records the current uptime and posts
 * the resend runnable. It then always lays out child views if needed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.mozilla.fenix.nimbus

import android.os.SystemClock
import android.view.MotionEvent

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.layoutChildViewsIfNeeded
import androidx.compose.ui.platform.previousMotionEvent
import androidx.compose.ui.platform.relayoutTime
import androidx.compose.ui.platform.resendMotionEventRunnable

internal class DefaultBottomToolbarLambda1(
    private val view: AndroidComposeView,
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
  override fun invoke(): kotlin.Unit {
    val event = view.previousMotionEvent
    if (event != null) {
      val isHoverEvent = listOf(
        MotionEvent.ACTION_HOVER_ENTER,
        MotionEvent.ACTION_HOVER_MOVE,
        MotionEvent.ACTION_SCROLL,
      ).contains(event.actionMasked)
      // Reads the property again; if it is null by then, this is false and nothing is resent.
      val noMouseButtonPressed = view.previousMotionEvent?.buttonState == 0
      if (isHoverEvent && noMouseButtonPressed) {
        view.relayoutTime = SystemClock.uptimeMillis()
        view.post(view.resendMotionEventRunnable)
      }
    }
    view.layoutChildViewsIfNeeded()
  }
}
