/*
 * Maps string resource names for the summarize feature to int IDs that Android resource lookups
 * resolve to text. The IDs fall into three runs because the values follow name order across one
 * shared table: the mozac_ai_controls names sort lowest, the mozac_feature_summarize names come
 * next, and the mozac_summarize names come after the protections dashboard values. Since no field
 * is final, reading any of them first triggers the class initializer, and each value is fetched at
 * runtime rather than copied into calling code.
 */
package mozilla.components.feature.summarize;

public final class R$string {
  /**
   * These two sit at 0x7f1404c8 and 0x7f1404c9, far below the rest of this class, because mozac_ai
   * sorts before mozac_feature in the shared table.
   */
  public static int mozac_ai_controls_page_summary_description = 0x7f1404c8;
  public static int mozac_ai_controls_page_summary_title = 0x7f1404c9;
  /**
   * The mozac_feature_summarize names run consecutively from 0x7f14075f to 0x7f140766, right after
   * the sitepermissions values that end at 0x7f14075e.
   */
  public static int mozac_feature_summarize_disclaimer_message = 0x7f14075f;
  /**
   * The feedback names come in bad and good pairs, each with a click label and a content
   * description, at 0x7f140760 to 0x7f140763.
   */
  public static int mozac_feature_summarize_feedback_bad_click_label = 0x7f140760;
  public static int mozac_feature_summarize_feedback_bad_content_description = 0x7f140761;
  public static int mozac_feature_summarize_feedback_good_click_label = 0x7f140762;
  public static int mozac_feature_summarize_feedback_good_content_description = 0x7f140763;
  public static int mozac_feature_summarize_feedback_state_submitted = 0x7f140764;
  public static int mozac_feature_summarize_loading_title = 0x7f140765;
  public static int mozac_feature_summarize_summary_model = 0x7f140766;
  /**
   * The mozac_summarize names start here at 0x7f140787, after the protections dashboard run that
   * ends at 0x7f140780, and stay consecutive to 0x7f1407b3 at the end of this class.
   */
  public static int mozac_summarize_content_too_long_error_title = 0x7f140787;
  /**
   * The download names form several groups, consent, error, nano consent and progress, each with
   * its own button names, so a screen must pick the matching group's buttons instead of mixing
   * groups.
   */
  public static int mozac_summarize_download_consent_button_negative = 0x7f140788;
  public static int mozac_summarize_download_consent_button_positive = 0x7f140789;
  public static int mozac_summarize_download_consent_title = 0x7f14078a;
  public static int mozac_summarize_download_error_fallback_message = 0x7f14078b;
  public static int mozac_summarize_download_error_negative_button = 0x7f14078c;
  public static int mozac_summarize_download_error_positive_button = 0x7f14078d;
  public static int mozac_summarize_download_error_title = 0x7f14078e;
  public static int mozac_summarize_download_nano_consent_message = 0x7f14078f;
  public static int mozac_summarize_download_progress_button_negative = 0x7f140790;
  public static int mozac_summarize_download_progress_caption = 0x7f140791;
  public static int mozac_summarize_download_progress_message = 0x7f140792;
  public static int mozac_summarize_download_progress_title = 0x7f140793;
  /**
   * The name is spelled dissmiss, and lookups must use that spelling; a lookup by the spelling
   * dismiss finds no field in this class.
   */
  public static int mozac_summarize_error_dissmiss = 0x7f140794;
  public static int mozac_summarize_fake_llm_name = 0x7f140795;
  public static int mozac_summarize_fxa_sign_in_button_positive = 0x7f140796;
  public static int mozac_summarize_fxa_sign_in_message = 0x7f140797;
  public static int mozac_summarize_fxa_sign_in_title = 0x7f140798;
  /**
   * The info_error names give a code, a message and a title at 0x7f140799 to 0x7f14079b, separate
   * from the download_error group at 0x7f14078b to 0x7f14078e.
   */
  public static int mozac_summarize_info_error_code = 0x7f140799;
  public static int mozac_summarize_info_error_message = 0x7f14079a;
  public static int mozac_summarize_info_error_title = 0x7f14079b;
  public static int mozac_summarize_learn_more_link = 0x7f14079c;
  public static int mozac_summarize_paywalled_content_error_title = 0x7f14079d;
  public static int mozac_summarize_settings_back_content_description = 0x7f14079e;
  public static int mozac_summarize_settings_button_content_description = 0x7f14079f;
  public static int mozac_summarize_settings_gestures = 0x7f1407a0;
  public static int mozac_summarize_settings_learn_more = 0x7f1407a1;
  public static int mozac_summarize_settings_shake_sensitivity = 0x7f1407a2;
  public static int mozac_summarize_settings_shake_sensitivity_description = 0x7f1407a3;
  /**
   * The sensitivity levels appear as high, low and medium, so their IDs 0x7f1407a4, 0x7f1407a5 and
   * 0x7f1407a6 don't rise with the level; code mapping a level to text must name each field
   * instead of stepping through IDs.
   */
  public static int mozac_summarize_settings_shake_sensitivity_high = 0x7f1407a4;
  public static int mozac_summarize_settings_shake_sensitivity_low = 0x7f1407a5;
  public static int mozac_summarize_settings_shake_sensitivity_medium = 0x7f1407a6;
  public static int mozac_summarize_settings_shake_to_summarize = 0x7f1407a7;
  public static int mozac_summarize_settings_shake_to_summarize_description = 0x7f1407a8;
  public static int mozac_summarize_settings_summarize_pages = 0x7f1407a9;
  public static int mozac_summarize_settings_summarize_pages_cloud = 0x7f1407aa;
  public static int mozac_summarize_settings_title = 0x7f1407ab;
  /**
   * The off_device and on_device consent names come as two parallel sets of four, 0x7f1407ac to
   * 0x7f1407af and 0x7f1407b0 to 0x7f1407b3. The positive button names end in button_positive, but
   * the negative ones end in negative_button, so each name must be written exactly as it stands.
   */
  public static int mozac_summarize_shake_consent_off_device_button_positive = 0x7f1407ac;
  public static int mozac_summarize_shake_consent_off_device_message = 0x7f1407ad;
  public static int mozac_summarize_shake_consent_off_device_negative_button = 0x7f1407ae;
  public static int mozac_summarize_shake_consent_off_device_title = 0x7f1407af;
  public static int mozac_summarize_shake_consent_on_device_button_positive = 0x7f1407b0;
  public static int mozac_summarize_shake_consent_on_device_message = 0x7f1407b1;
  public static int mozac_summarize_shake_consent_on_device_negative_button = 0x7f1407b2;
  public static int mozac_summarize_shake_consent_on_device_title = 0x7f1407b3;
}
