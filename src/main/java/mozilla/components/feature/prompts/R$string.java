/*
 * Maps string resource names for the prompts feature to int IDs that Android resource lookups
 * resolve to text. The IDs rise in name order across one table shared with the other classes here,
 * so a name sorting far away in that table gets a distant value, and no two fields in the document
 * share a value. Because the fields aren't final, the class initializer assigns them on first
 * access, and code that branches on an ID must use if-else comparisons rather than switch cases.
 */
package mozilla.components.feature.prompts;

public final class R$string {
  /**
   * Its value 0x7f14034a sits far below the 0x7f1406d9 to 0x7f14072d run because its name sorts
   * before every mozac_ name, so ID ranges can't be used to tell which class a resource belongs
   * to.
   */
  public static int firefox_relay = 0x7f14034a;
  public static int mozac_feature_prompt_before_unload_dialog_body = 0x7f1406d9;
  public static int mozac_feature_prompt_before_unload_dialog_title = 0x7f1406da;
  /**
   * The _2 suffix is part of the resource name, so the lookup must use it exactly; the unsuffixed
   * mozac_feature_prompt_dont_save has no field in this class.
   */
  public static int mozac_feature_prompt_dont_save_2 = 0x7f1406db;
  public static int mozac_feature_prompt_dont_update_2 = 0x7f1406dc;
  public static int mozac_feature_prompt_error_empty_password_2 = 0x7f1406dd;
  public static int mozac_feature_prompt_error_unknown_cause_2 = 0x7f1406de;
  public static int mozac_feature_prompt_folder_upload_confirm_message = 0x7f1406df;
  public static int mozac_feature_prompt_folder_upload_confirm_negative_button_text = 0x7f1406e0;
  public static int mozac_feature_prompt_folder_upload_confirm_positive_button_text = 0x7f1406e1;
  public static int mozac_feature_prompt_folder_upload_confirm_title = 0x7f1406e2;
  public static int mozac_feature_prompt_login_add_username_headline_2 = 0x7f1406e3;
  public static int mozac_feature_prompt_login_save_headline_2 = 0x7f1406e4;
  public static int mozac_feature_prompt_login_update_headline_2 = 0x7f1406e5;
  public static int mozac_feature_prompt_never_save = 0x7f1406e6;
  public static int mozac_feature_prompt_not_now = 0x7f1406e7;
  public static int mozac_feature_prompt_password_hint = 0x7f1406e8;
  public static int mozac_feature_prompt_repost_message = 0x7f1406e9;
  public static int mozac_feature_prompt_repost_negative_button_text = 0x7f1406ea;
  public static int mozac_feature_prompt_repost_positive_button_text = 0x7f1406eb;
  public static int mozac_feature_prompt_repost_title = 0x7f1406ec;
  public static int mozac_feature_prompt_save_confirmation = 0x7f1406ed;
  public static int mozac_feature_prompt_sign_in = 0x7f1406ee;
  public static int mozac_feature_prompt_update_confirmation = 0x7f1406ef;
  public static int mozac_feature_prompt_username_hint = 0x7f1406f0;
  public static int mozac_feature_prompts_account_picture = 0x7f1406f1;
  public static int mozac_feature_prompts_allow = 0x7f1406f2;
  /**
   * The twelve names jan through dec are spread through this class in alphabetical order, so their
   * IDs don't follow the order jan, feb, mar. For example jan is 0x7f14070a but feb is 0x7f140703
   * and apr is 0x7f1406f3; code that needs them in that sequence has to list the fields in that
   * order itself.
   */
  public static int mozac_feature_prompts_apr = 0x7f1406f3;
  public static int mozac_feature_prompts_aug = 0x7f1406f4;
  public static int mozac_feature_prompts_before_unload_leave = 0x7f1406f5;
  public static int mozac_feature_prompts_before_unload_stay = 0x7f1406f6;
  public static int mozac_feature_prompts_cancel = 0x7f1406f7;
  public static int mozac_feature_prompts_choose_a_color = 0x7f1406f8;
  public static int mozac_feature_prompts_clear = 0x7f1406f9;
  /**
   * Each collapse name here has a matching expand name with the same _2 suffix, from 0x7f1406fa to
   * 0x7f140702, so one button can flip between the pair for address, credit_cards or logins.
   */
  public static int mozac_feature_prompts_collapse_address_content_description_2 = 0x7f1406fa;
  public static int mozac_feature_prompts_collapse_credit_cards_content_description_2 = 0x7f1406fb;
  public static int mozac_feature_prompts_collapse_logins_content_description_2 = 0x7f1406fc;
  public static int mozac_feature_prompts_content_description_input_label = 0x7f1406fd;
  public static int mozac_feature_prompts_dec = 0x7f1406fe;
  public static int mozac_feature_prompts_deny = 0x7f1406ff;
  public static int mozac_feature_prompts_expand_address_content_description_2 = 0x7f140700;
  public static int mozac_feature_prompts_expand_credit_cards_content_description_2 = 0x7f140701;
  public static int mozac_feature_prompts_expand_logins_content_description_2 = 0x7f140702;
  public static int mozac_feature_prompts_feb = 0x7f140703;
  /**
   * The identity_credentials names form one consecutive run from 0x7f140704 to 0x7f140709 because
   * their shared prefix keeps them together in name order.
   */
  public static int mozac_feature_prompts_identity_credentials_cancel = 0x7f140704;
  public static int mozac_feature_prompts_identity_credentials_choose_account_for_provider = 0x7f140705;
  public static int mozac_feature_prompts_identity_credentials_choose_provider = 0x7f140706;
  public static int mozac_feature_prompts_identity_credentials_continue = 0x7f140707;
  public static int mozac_feature_prompts_identity_credentials_privacy_policy_description = 0x7f140708;
  public static int mozac_feature_prompts_identity_credentials_privacy_policy_title = 0x7f140709;
  public static int mozac_feature_prompts_jan = 0x7f14070a;
  public static int mozac_feature_prompts_jul = 0x7f14070b;
  public static int mozac_feature_prompts_jun = 0x7f14070c;
  public static int mozac_feature_prompts_manage_address = 0x7f14070d;
  public static int mozac_feature_prompts_manage_credit_cards_2 = 0x7f14070e;
  public static int mozac_feature_prompts_manage_logins_2 = 0x7f14070f;
  public static int mozac_feature_prompts_mar = 0x7f140710;
  public static int mozac_feature_prompts_may = 0x7f140711;
  /**
   * This separator and mozac_feature_prompts_second_separator at 0x7f14071d are distinct
   * resources, so each lookup has to pick the one it needs.
   */
  public static int mozac_feature_prompts_millisecond_separator = 0x7f140712;
  public static int mozac_feature_prompts_no_more_dialogs = 0x7f140713;
  public static int mozac_feature_prompts_nov = 0x7f140714;
  public static int mozac_feature_prompts_oct = 0x7f140715;
  public static int mozac_feature_prompts_ok = 0x7f140716;
  public static int mozac_feature_prompts_popup_dialog_title = 0x7f140717;
  public static int mozac_feature_prompts_redirect_dialog_title = 0x7f140718;
  public static int mozac_feature_prompts_save_address_prompt_title = 0x7f140719;
  public static int mozac_feature_prompts_save_credit_card_prompt_body_2 = 0x7f14071a;
  public static int mozac_feature_prompts_save_credit_card_prompt_title = 0x7f14071b;
  public static int mozac_feature_prompts_saved_logins_2 = 0x7f14071c;
  public static int mozac_feature_prompts_second_separator = 0x7f14071d;
  public static int mozac_feature_prompts_select_address_2 = 0x7f14071e;
  public static int mozac_feature_prompts_select_credit_card_2 = 0x7f14071f;
  public static int mozac_feature_prompts_sep = 0x7f140720;
  public static int mozac_feature_prompts_set_date = 0x7f140721;
  public static int mozac_feature_prompts_set_month = 0x7f140722;
  public static int mozac_feature_prompts_set_time = 0x7f140723;
  /**
   * The suggest_strong_password names take seven consecutive IDs, 0x7f140724 to 0x7f14072a, plus
   * use_password at 0x7f14072b; description carries a _3 suffix while the others have none or _2,
   * and each lookup must match it exactly.
   */
  public static int mozac_feature_prompts_suggest_strong_password_2 = 0x7f140724;
  public static int mozac_feature_prompts_suggest_strong_password_content_description = 0x7f140725;
  public static int mozac_feature_prompts_suggest_strong_password_description_3 = 0x7f140726;
  public static int mozac_feature_prompts_suggest_strong_password_dismiss = 0x7f140727;
  public static int mozac_feature_prompts_suggest_strong_password_message = 0x7f140728;
  public static int mozac_feature_prompts_suggest_strong_password_title = 0x7f140729;
  public static int mozac_feature_prompts_suggest_strong_password_updated_snackbar_title = 0x7f14072a;
  public static int mozac_feature_prompts_suggest_strong_password_use_password = 0x7f14072b;
  public static int mozac_feature_prompts_update_address_prompt_title = 0x7f14072c;
  public static int mozac_feature_prompts_update_credit_card_prompt_title = 0x7f14072d;
  /**
   * The relay names jump to 0x7f140743, past the pwa and qr values 0x7f14072e to 0x7f140734,
   * because mozac_feature_relay sorts after mozac_feature_qr in the shared table.
   */
  public static int mozac_feature_relay_chip_text = 0x7f140743;
  public static int mozac_feature_relay_email_masks_cfr = 0x7f140744;
  /**
   * The webauthn names sort after every mozac_ name, so they take the highest values in this
   * class, 0x7f140f51 to 0x7f140f53.
   */
  public static int webauthn_continue = 0x7f140f51;
  public static int webauthn_related_origin_create_message = 0x7f140f52;
  public static int webauthn_related_origin_use_message = 0x7f140f53;
}
