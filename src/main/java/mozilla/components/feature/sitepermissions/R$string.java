/*
 * Maps string resource names for the sitepermissions feature to int IDs, consecutive from
 * 0x7f140745 to 0x7f14075e in name order. The fields are static but not final, so callers read
 * them at runtime and cannot use them as switch case labels.
 */
package mozilla.components.feature.sitepermissions;

public final class R$string {
  public static int mozac_feature_sitepermissions_allow = 0x7f140745;
  public static int mozac_feature_sitepermissions_always_allow = 0x7f140746;
  public static int mozac_feature_sitepermissions_back_facing_camera2 = 0x7f140747;
  public static int mozac_feature_sitepermissions_block = 0x7f140748;
  public static int mozac_feature_sitepermissions_camera_and_microphone = 0x7f140749;
  public static int mozac_feature_sitepermissions_camera_title = 0x7f14074a;
  /**
   * The 2 and 4 suffixes name separate resources with their own IDs, 0x7f14074b and 0x7f14074c, so
   * swapping them shows different text with no error.
   */
  public static int mozac_feature_sitepermissions_do_not_ask_again_on_this_site2 = 0x7f14074b;
  public static int mozac_feature_sitepermissions_do_not_ask_again_on_this_site4 = 0x7f14074c;
  public static int mozac_feature_sitepermissions_learn_more_title = 0x7f14074d;
  public static int mozac_feature_sitepermissions_local_device_access_title = 0x7f14074e;
  public static int mozac_feature_sitepermissions_local_network_access_title = 0x7f14074f;
  public static int mozac_feature_sitepermissions_location_title = 0x7f140750;
  public static int mozac_feature_sitepermissions_media_key_system_access_title = 0x7f140751;
  /**
   * The name is spelled microfone, unlike the other microphone names in this class, and lookups
   * must use that spelling.
   */
  public static int mozac_feature_sitepermissions_microfone_title = 0x7f140752;
  public static int mozac_feature_sitepermissions_never_allow = 0x7f140753;
  public static int mozac_feature_sitepermissions_not_allow = 0x7f140754;
  /**
   * The three notification_permission_rationale_dialog names are consecutive, 0x7f140755 to
   * 0x7f140757, and supply the dismiss label, the message and the settings label.
   */
  public static int mozac_feature_sitepermissions_notification_permission_rationale_dialog_dismiss_label = 0x7f140755;
  public static int mozac_feature_sitepermissions_notification_permission_rationale_dialog_message = 0x7f140756;
  public static int mozac_feature_sitepermissions_notification_permission_rationale_dialog_settings_label = 0x7f140757;
  public static int mozac_feature_sitepermissions_notification_title = 0x7f140758;
  public static int mozac_feature_sitepermissions_option_microphone_one = 0x7f140759;
  public static int mozac_feature_sitepermissions_persistent_storage_title = 0x7f14075a;
  /**
   * selfie_camera2 and back_facing_camera2 sit apart, 0x7f14075b and 0x7f140747, because the IDs
   * follow name order rather than meaning.
   */
  public static int mozac_feature_sitepermissions_selfie_camera2 = 0x7f14075b;
  public static int mozac_feature_sitepermissions_storage_access_message = 0x7f14075c;
  /**
   * The storage_access names run from 0x7f14075c to 0x7f14075e as message, not_allow and title,
   * separate from the general mozac_feature_sitepermissions_not_allow at 0x7f140754.
   */
  public static int mozac_feature_sitepermissions_storage_access_not_allow = 0x7f14075d;
  public static int mozac_feature_sitepermissions_storage_access_title = 0x7f14075e;
}
