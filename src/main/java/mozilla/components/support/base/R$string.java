/*
 * Holds string resource IDs for the locale preference key and the two permission-prompt buttons.
 */
package mozilla.components.support.base;

public final class R$string {
  public static int mozac_support_base_locale_preference_key_locale = 2132019124;
  
  public static int mozac_support_base_permissions_needed_negative_button = 2132019125;
  
  public static int mozac_support_base_permissions_needed_positive_button = 2132019126;
}
