/*
 * Gathers the string resource IDs that this module uses, as named, for preference titles and
 * summaries, onboarding states and a migration prompt. Each field is a public static int. The
 * fields sort alphabetically, and their values rise in the same order but with gaps. So get an ID
 * only by naming its field, never by arithmetic from a neighbour. Each ID resolves to localized
 * text through Resources.getString.
 */
package org.ixravio.core;

public final class R$string {
  /**
   * This error string's ID sits apart from the preference group: 2132017953, against 2132018054
   * for if_preferences.
   */
  public static int extension_failed_to_install_xpinstall_disabled_error = 2132017953;
  
  /**
   * The if_preferences IDs form an unbroken run from 2132018054 to 2132018061, ending with
   * if_title.
   */
  public static int if_preferences = 2132018054;
  
  public static int if_preferences_geo = 2132018055;
  
  public static int if_preferences_misc = 2132018056;
  
  public static int if_preferences_privacy = 2132018057;
  
  public static int if_preferences_privacy_security = 2132018058;
  
  public static int if_preferences_secret = 2132018059;
  
  public static int if_preferences_security = 2132018060;
  
  public static int if_title = 2132018061;
  
  /**
   * The three doh_migration IDs (button, then description, then title) are consecutive, 2132018124
   * to 2132018126.
   */
  public static int ironfox_doh_migration_button = 2132018124;
  
  public static int ironfox_doh_migration_message_desc = 2132018125;
  
  public static int ironfox_doh_migration_message_title = 2132018126;
  
  public static int ironfox_empty = 2132018127;
  
  /**
   * The install state and its error variant have adjacent IDs, 2132018143 and 2132018144, and
   * retry follows at 2132018148.
   */
  public static int ironfox_onboarding_state_installing_ublock = 2132018143;
  
  public static int ironfox_onboarding_state_installing_ublock_error = 2132018144;
  
  public static int ironfox_retry = 2132018148;
  
  public static int preference_accessibility_enabled = 2132019942;
  
  public static int preference_always_use_private_browsing = 2132019947;
  
  public static int preference_autoplay_policy_click_to_play = 2132019950;
  
  public static int preference_autoplay_policy_sticky = 2132019951;
  
  public static int preference_autoplay_policy_transient = 2132019952;
  
  public static int preference_cache_enabled = 2132019958;
  
  /**
   * Each fpp enabled ID is followed by its summary exactly one higher, as in 2132020044 and
   * 2132020045. The same holds for the geo, jit, safe browsing, timezone and english pairs below.
   */
  public static int preference_fpp_overrides_ironfox_enabled = 2132020044;
  
  public static int preference_fpp_overrides_ironfox_summary = 2132020045;
  
  public static int preference_fpp_overrides_ironfox_timezone_enabled = 2132020046;
  
  public static int preference_fpp_overrides_ironfox_timezone_summary = 2132020047;
  
  public static int preference_fpp_overrides_ironfox_webgl_enabled = 2132020048;
  
  public static int preference_fpp_overrides_ironfox_webgl_summary = 2132020049;
  
  public static int preference_fpp_overrides_mozilla_enabled = 2132020050;
  
  public static int preference_fpp_overrides_mozilla_summary = 2132020051;
  
  public static int preference_ipv6_enabled = 2132020058;
  
  public static int preference_ironfox_fxa_enabled = 2132020059;
  
  public static int preference_ironfox_geo_provider_android_enabled = 2132020060;
  
  public static int preference_ironfox_geo_provider_android_summary = 2132020061;
  
  public static int preference_ironfox_geo_provider_network_enabled = 2132020062;
  
  public static int preference_ironfox_geo_provider_network_summary = 2132020063;
  
  public static int preference_ironfox_history_enabled = 2132020064;
  
  public static int preference_ironfox_ip_protection_enabled = 2132020065;
  
  public static int preference_javascript_enabled = 2132020066;
  
  public static int preference_jit_enabled = 2132020067;
  
  public static int preference_jit_enabled_summary = 2132020068;
  
  public static int preference_jit_trusted_principals_enabled = 2132020069;
  
  public static int preference_jit_trusted_principals_enabled_summary = 2132020070;
  
  /**
   * The description's ID comes before the title's, 2132020073 then 2132020074. This matches the
   * alphabetical field order rather than any display order, and the same is true of
   * website_appearance.
   */
  public static int preference_media_autoplay_description = 2132020073;
  
  public static int preference_media_autoplay_title = 2132020074;
  
  public static int preference_pdfjs_disabled = 2132020084;
  
  public static int preference_prefers_browser_color_scheme = 2132020092;
  
  public static int preference_prefers_dark_color_scheme = 2132020093;
  
  public static int preference_prefers_light_color_scheme = 2132020094;
  
  public static int preference_print_enabled = 2132020095;
  
  /**
   * The referer policy title, its three option IDs and its summary are consecutive, 2132020096 to
   * 2132020100.
   */
  public static int preference_referer_policy = 2132020096;
  
  public static int preference_referer_policy_always = 2132020097;
  
  public static int preference_referer_policy_base_domains_match = 2132020098;
  
  public static int preference_referer_policy_hosts_match = 2132020099;
  
  public static int preference_referer_policy_summary = 2132020100;
  
  public static int preference_safe_browsing_enabled = 2132020101;
  
  public static int preference_safe_browsing_enabled_summary = 2132020102;
  
  public static int preference_svg_enabled = 2132020108;
  
  public static int preference_translations_enabled = 2132020113;
  
  public static int preference_wasm_enabled = 2132020116;
  
  public static int preference_webgl_disabled = 2132020117;
  
  public static int preference_webrtc_enabled = 2132020118;
  
  public static int preference_website_appearance_description = 2132020119;
  
  public static int preference_website_appearance_title = 2132020120;
  
  public static int preference_xpinstall_enabled = 2132020121;
  
  public static int preferences_debug_settings_unifiedpush = 2132020235;
  
  public static int preferences_unifiedpush = 2132020448;
  
  /**
   * Neither this nor unsupported_summary pairs with an enabled field in this class.
   */
  public static int restart_required_summary = 2132020549;
  
  public static int spoof_timezone = 2132020725;
  
  public static int spoof_timezone_summary = 2132020726;
  
  public static int toast_change_unifiedpush_done = 2132020888;
  
  public static int tor_spoof_english = 2132020913;
  
  public static int tor_spoof_english_summary = 2132020914;
  
  public static int unsupported_summary = 2132020996;
  
  /**
   * The wallpaper collection name and description IDs, 2132021062 and 2132021063, are the two
   * highest in this class.
   */
  public static int wallpaper_collection_fennec = 2132021062;
  
  public static int wallpaper_collection_fennec_description = 2132021063;
}
