/*
 * Holds the string resource IDs for the pwa feature, from 0x7f14072e to 0x7f140732 in name order;
 * each is resolved into text by an Android resource lookup.
 */
package mozilla.components.feature.pwa;

public final class R$string {
  public static int mozac_feature_pwa_copy_success = 0x7f14072e;
  public static int mozac_feature_pwa_default_shortcut_label = 0x7f14072f;
  public static int mozac_feature_pwa_site_controls_notification_channel = 0x7f140730;
  public static int mozac_feature_pwa_site_controls_notification_text = 0x7f140731;
  public static int mozac_feature_pwa_site_controls_refresh = 0x7f140732;
}
