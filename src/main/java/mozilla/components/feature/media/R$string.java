/*
 * Maps string resource names for the media feature to int IDs that Android resource lookups such
 * as Resources.getString turn into localized text. The fields are static but not final, so they
 * are read at runtime and cannot serve as switch case labels.
 */
package mozilla.components.feature.media;

public final class R$string {
  public static int mozac_feature_media_notification_action_next = 0x7f1406c5;
  public static int mozac_feature_media_notification_action_pause = 0x7f1406c6;
  public static int mozac_feature_media_notification_action_play = 0x7f1406c7;
  public static int mozac_feature_media_notification_action_previous = 0x7f1406c8;
  public static int mozac_feature_media_notification_channel = 0x7f1406c9;
  public static int mozac_feature_media_notification_private_mode = 0x7f1406ca;
  public static int mozac_feature_media_sharing_camera = 0x7f1406cb;
  public static int mozac_feature_media_sharing_camera_and_microphone = 0x7f1406cc;
  /**
   * Only this name and the microphone reminder carry the _2 suffix; the camera reminder at
   * 0x7f1406cf has none, so each name must be used exactly as written.
   */
  public static int mozac_feature_media_sharing_camera_and_microphone_reminder_text_2 = 0x7f1406cd;
  public static int mozac_feature_media_sharing_camera_and_microphone_text = 0x7f1406ce;
  public static int mozac_feature_media_sharing_camera_reminder_text = 0x7f1406cf;
  public static int mozac_feature_media_sharing_camera_text = 0x7f1406d0;
  public static int mozac_feature_media_sharing_microphone = 0x7f1406d1;
  public static int mozac_feature_media_sharing_microphone_reminder_text_2 = 0x7f1406d2;
  public static int mozac_feature_media_sharing_microphone_text = 0x7f1406d3;
}
