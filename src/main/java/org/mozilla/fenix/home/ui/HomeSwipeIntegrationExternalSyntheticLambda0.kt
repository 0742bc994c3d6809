/*
 * Runs one of three no-argument actions and picks it by lambdaId, treating the held target as
 * whatever type that action needs.
 */
package org.mozilla.fenix.home.ui

import android.graphics.Rect
import org.mozilla.fenix.components.menu.MenuDialogFragment
import org.mozilla.fenix.components.menu.store.MenuAction
import org.mozilla.fenix.settings.autofill.ui.AddCardClicked
import org.mozilla.fenix.settings.autofill.ui.AutofillSettingsStore

public class HomeSwipeIntegrationExternalSyntheticLambda0(private val
        target: Any, private val lambdaId: Byte) : Function0<Any?> {
  public override fun invoke(): Any? {
    when (lambdaId.toInt()) {
      0 -> {
        val result = (target as HomeSwipeIntegration).toolbarLayoutRect.invoke()
        // Id 0 falls back to an empty Rect when the integration's toolbar provider returns null,
        // so this branch never yields null.
        return result ?: Rect()
      }
      1 -> {
        (target as MenuDialogFragment).menuStore.dispatch(MenuAction.Navigate.Stop)
        return Unit
      }
    }

    (target as AutofillSettingsStore).dispatch(AddCardClicked)
    return Unit
  }
}
