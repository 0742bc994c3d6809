/*
 * Depending on lambdaId, either does nothing or builds a new event metric definition on every
 * call.
 */
package org.mozilla.fenix.home.ui

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

public class HomeSwipeIntegrationExternalSyntheticLambda2(private val
    lambdaId: Byte) : Function0<Any?> {
  public override fun invoke(): Any? {
    // Id 0 returns Unit, and every other id creates a fresh EventMetricType in the
    // app_icon_selection category with ping lifetime and new_icon and old_icon as extra keys.
    return when (lambdaId.toInt()) {
      0 -> Unit
      else -> EventMetricType<NoExtras>(CommonMetricData("app_icon_selection",
          "app_icon_selection_confirmed", listOf("events"), Lifetime.PING, true),
          listOf("new_icon", "old_icon"))
    }
  }
}
