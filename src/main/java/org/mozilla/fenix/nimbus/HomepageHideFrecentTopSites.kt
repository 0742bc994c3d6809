package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
 * Nimbus feature for hiding frecent top sites on the homepage.
 */
public class HomepageHideFrecentTopSites(
  val _variables: Variables,
) : FMLFeatureInterface {
    constructor(_variables: Variables, sharedPreferences: SharedPreferences?) : this(_variables)
  val _defaults: Defaults = Defaults()

  /**
   * Whether the feature is enabled, read from the "enabled" variable or taken from the defaults.
   */
  public val enabled: Boolean by lazy {
    // Computed once; a missing "enabled" variable leaves frecent top sites shown, since the
    // default is false.
    _variables.getBool("enabled") ?: run {
      _defaults.enabled
    }
  }

  public data class Defaults(
    public val enabled: Boolean = false,
  )
}
