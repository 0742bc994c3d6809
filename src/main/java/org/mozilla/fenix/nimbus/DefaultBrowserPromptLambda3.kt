package org.mozilla.fenix.nimbus

import org.mozilla.fenix.wifi.SitePermissionsWifiIntegration

internal class DefaultBrowserPromptLambda3(
    private val integration: SitePermissionsWifiIntegration,
) : kotlin.jvm.functions.Function0<(Boolean) -> kotlin.Unit> {
  /**
   * Each call returns a new listener instance.
   */
  override fun invoke(): (Boolean) -> kotlin.Unit {
    // Listener bound to the integration, notified of Wi-Fi connectivity changes.
    return { connected: Boolean -> integration.adjustSitePermissions(connected) }
  }
}
