package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
 * Nimbus feature for homepage customization.
 */
public class HomepageCustomization(
  val _variables: Variables,
) : FMLFeatureInterface {
    constructor(_variables: Variables, sharedPreferences: SharedPreferences?) : this(_variables)
  /**
   * Fixed defaults; with no "enabled" variable the feature reads as off.
   */
  val _defaults: Defaults = Defaults()

  /**
   * Whether the feature is enabled, read from the "enabled" variable or taken from the defaults.
   */
  public val enabled: Boolean by lazy {
    // Cached after the first read; a null lookup falls back to the default false.
    _variables.getBool("enabled") ?: run {
      _defaults.enabled
    }
  }

  public data class Defaults(
    public val enabled: Boolean = false,
  )
}
