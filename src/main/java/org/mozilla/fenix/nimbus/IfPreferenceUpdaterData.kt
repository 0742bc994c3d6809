package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.NullVariables
import org.mozilla.experiments.nimbus.StringHolder
import org.mozilla.experiments.nimbus.Variables

/**
 * Texts and type of a preference updater switch.
 */
public class IfPreferenceUpdaterData(
  val _variables: Variables = NullVariables.instance,
  switchCaption: StringHolder = StringHolder(null, ""),
  switchDescription: StringHolder = StringHolder(null, ""),
  switchLabel: StringHolder = StringHolder(null, ""),
  switchType: IfOnboardingPreferenceUpdaterType = IfOnboardingPreferenceUpdaterType.DEFAULT,
) {
  /**
   * The constructor arguments become the fallbacks; the texts default to empty holders and the
   * type defaults to DEFAULT.
   */
  val _defaults: Defaults = Defaults(
      switchCaption = switchCaption,
      switchDescription = switchDescription,
      switchLabel = switchLabel,
      switchType = switchType
  )

  /**
   * Caption of the switch, from the "switch-caption" variable or the default.
   */
  public val switchCaption: String by lazy {
    _variables.getText("switch-caption") ?: run {
      // The default holder is turned into text with the variables' context; the result is cached
      // after the first access.
      _defaults.switchCaption.toString(_variables.context)
    }
  }

  /**
   * Description of the switch, from the "switch-description" variable or the default.
   */
  public val switchDescription: String by lazy {
    _variables.getText("switch-description") ?: run {
      // Same fallback as the caption: the "switch-description" variable wins when it has a value.
      _defaults.switchDescription.toString(_variables.context)
    }
  }

  /**
   * Label of the switch, from the "switch-label" variable or the default.
   */
  public val switchLabel: String by lazy {
    _variables.getText("switch-label") ?: run {
      // Falls back to the default label, which is empty unless the caller passed one.
      _defaults.switchLabel.toString(_variables.context)
    }
  }

  /**
   * The type of preference to be displayed.
   */
  public val switchType: IfOnboardingPreferenceUpdaterType by lazy {
    // Uses the constructor's switchType when "switch-type" yields no value.
    _variables.getEnum<IfOnboardingPreferenceUpdaterType>("switch-type") ?: run {
      _defaults.switchType
    }
  }

  public data class Defaults(
    public val switchCaption: StringHolder,
    public val switchDescription: StringHolder,
    public val switchLabel: StringHolder,
    public val switchType: IfOnboardingPreferenceUpdaterType,
  )
}
