/*
 * Holds the string resource ID naming this feature's notification channel.
 */
package mozilla.components.feature.webnotifications;

public final class R$string {
  public static int mozac_feature_notification_channel_name = 2132018900;
}
