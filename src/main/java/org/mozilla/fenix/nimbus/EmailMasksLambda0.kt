/*
 * When invoked for an attached view on API levels above P, registers one process-wide runnable
 * through reflection on android.os.SystemProperties; on a system property change it invalidates
 * the descendants of every tracked compose view. It then adds this view to the shared collection
 * of tracked views. The runnable, the reflected class and its method are cached in
 * AndroidComposeView statics, so registration is attempted only while the runnable field is null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.mozilla.fenix.nimbus

import android.os.Build
import android.os.StrictMode

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.addChangeCallbackMethod
import androidx.compose.ui.platform.composeViews
import androidx.compose.ui.platform.systemPropertiesChangedRunnable
import androidx.compose.ui.platform.systemPropertiesClass

internal class EmailMasksLambda0(
    private val view: AndroidComposeView,
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
  override fun invoke(): kotlin.Unit {
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P &&
        view.isAttachedToWindow)
    {
      if (AndroidComposeView.systemPropertiesChangedRunnable == null) {
        val systemPropertiesChangedRunnable = Runnable {
          // A single property change invalidates every tracked compose view, under the same lock
          // as the adds.
          synchronized(AndroidComposeView.composeViews) {
            AndroidComposeView.composeViews.forEach { composeView ->
              composeView.invalidateDescendants()
            }
          }
        }
        // The runnable is stored before the reflective call, so a failed registration is not
        // retried on later invocations.
        AndroidComposeView.systemPropertiesChangedRunnable = systemPropertiesChangedRunnable
        // hiding violations by temporary setting StrictMode policy
        val vmPolicy = StrictMode.getVmPolicy()
        try {
          if (null == AndroidComposeView.systemPropertiesClass) {
            AndroidComposeView.systemPropertiesClass = Class.forName("android.os.SystemProperties")
          }
          var addChangeCallbackMethod = AndroidComposeView.addChangeCallbackMethod
          if (addChangeCallbackMethod == null) {
            // The policy is loosened only around the method lookup, and the saved policy is
            // restored after the try whether or not it threw.
            StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX)
            addChangeCallbackMethod = AndroidComposeView.systemPropertiesClass?.getDeclaredMethod(
              "addChangeCallback",
              Runnable::class.java,
            )
            AndroidComposeView.addChangeCallbackMethod = addChangeCallbackMethod
          }
          addChangeCallbackMethod?.invoke(null, systemPropertiesChangedRunnable)
        } catch (e: Throwable) {
          // reflection failures are ignored
        }
        StrictMode.setVmPolicy(vmPolicy)
      }
      // This runs on every qualifying invocation, even when registration failed or was done
      // earlier.
      synchronized(AndroidComposeView.composeViews) { AndroidComposeView.composeViews.add(view) }
    }
  }
}
