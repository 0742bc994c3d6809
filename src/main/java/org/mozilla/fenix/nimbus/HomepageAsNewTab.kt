package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
 * Nimbus feature for showing the homepage as a new tab.
 */
public class HomepageAsNewTab(
  val _variables: Variables,
) : FMLFeatureInterface {
    constructor(_variables: Variables, sharedPreferences: SharedPreferences?) : this(_variables)
  /**
   * Built once per instance; enabled stays false unless the "enabled" variable supplies a value.
   */
  val _defaults: Defaults = Defaults()

  /**
   * Whether the feature is enabled, read from the "enabled" variable or taken from the defaults.
   */
  public val enabled: Boolean by lazy {
    // Evaluated on first access only, so later changes to the variables are not seen here.
    _variables.getBool("enabled") ?: run {
      _defaults.enabled
    }
  }

  public data class Defaults(
    public val enabled: Boolean = false,
  )
}
