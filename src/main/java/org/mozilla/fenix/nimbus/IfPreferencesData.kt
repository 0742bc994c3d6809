package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.NullVariables
import org.mozilla.experiments.nimbus.StringHolder
import org.mozilla.experiments.nimbus.Variables

/**
 * Texts and type of a preference switch.
 */
public class IfPreferencesData(
  val _variables: Variables = NullVariables.instance,
  switchCaption: StringHolder = StringHolder(null, ""),
  switchDescription: StringHolder = StringHolder(null, ""),
  switchLabel: StringHolder = StringHolder(null, ""),
  switchType: IfOnboardingPreferenceType = IfOnboardingPreferenceType.DEFAULT,
) {
  /**
   * Holds the constructor arguments as fallbacks: empty text holders and the DEFAULT type unless
   * the caller passes others.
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
      // The default holder becomes text through the variables' context, and each property is
      // computed only once.
      _defaults.switchCaption.toString(_variables.context)
    }
  }

  /**
   * Description of the switch, from the "switch-description" variable or the default.
   */
  public val switchDescription: String by lazy {
    _variables.getText("switch-description") ?: run {
      // The "switch-description" variable takes precedence; otherwise the default holder is used.
      _defaults.switchDescription.toString(_variables.context)
    }
  }

  /**
   * Label of the switch, from the "switch-label" variable or the default.
   */
  public val switchLabel: String by lazy {
    _variables.getText("switch-label") ?: run {
      // Falls back to the default label, which is empty unless one was given.
      _defaults.switchLabel.toString(_variables.context)
    }
  }

  /**
   * The type of preference to be displayed.
   */
  public val switchType: IfOnboardingPreferenceType by lazy {
    _variables.getEnum<IfOnboardingPreferenceType>("switch-type") ?: run {
      // Falls back to the constructor's switchType when "switch-type" has no value.
      _defaults.switchType
    }
  }

  public data class Defaults(
    public val switchCaption: StringHolder,
    public val switchDescription: StringHolder,
    public val switchLabel: StringHolder,
    public val switchType: IfOnboardingPreferenceType,
  )
}
