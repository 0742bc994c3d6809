/*
 * Holds one string resource ID, read at runtime because it isn't final.
 */
package mozilla.components.feature.privatemode;

public final class R$string {
  public static int mozac_feature_privatemode_notification_channel_name = 0x7f1406d8;
}
