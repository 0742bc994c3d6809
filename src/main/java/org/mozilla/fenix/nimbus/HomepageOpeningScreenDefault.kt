/*
 * Nimbus feature config that gives the default opening screen. defaultOption is read lazily from
 * the "default-option" enum variable. When that read yields null, the fixed default
 * OpeningScreenOption.HOMEPAGE_FOUR_HOURS is used.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
 * Configuration for opening screen default option
 */
public class HomepageOpeningScreenDefault(
  val _variables: Variables,
) : FMLFeatureInterface {
    /**
     * The SharedPreferences argument is accepted and ignored.
     */
    constructor(_variables: Variables, sharedPreferences: SharedPreferences?) : this(_variables)
  /**
   * Unlike the data classes, no constructor parameter can override this default.
   */
  val _defaults: Defaults = Defaults(defaultOption = OpeningScreenOption.HOMEPAGE_FOUR_HOURS)

  /**
   * The default opening screen option.
   */
  public val defaultOption: OpeningScreenOption by lazy {
    // Resolved once on first access; later changes to _variables are not seen.
    _variables.getEnum<OpeningScreenOption>("default-option") ?: run {
      _defaults.defaultOption
    }
  }

  public data class Defaults(
    public val defaultOption: OpeningScreenOption,
  )
}
