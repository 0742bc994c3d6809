/*
 * Forwards each call to the integration's navBarLayoutRect provider and passes its nullable Rect
 * on unchanged.
 */
package org.mozilla.fenix.home.ui

import android.graphics.Rect

public class HomeSwipeIntegrationExternalSyntheticLambda1(private val
    integration: HomeSwipeIntegration) : Function0<Rect?> {
  public override fun invoke(): Rect? {
    return integration.navBarLayoutRect.invoke()
  }
}
