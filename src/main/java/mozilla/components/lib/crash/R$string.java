/*
 * Maps crash-library text keys to integer Android string resource IDs, read by field and resolved
 * to text for the current locale through Resources.getString.
 */
package mozilla.components.lib.crash;

public final class R$string {
  /**
   * The three crash_reporting IDs are not contiguous (2132017590 is followed by 2132017592), so
   * never derive one ID by adding an offset to another.
   */
  public static int crash_reporting_ask = 2132017589;
  public static int crash_reporting_auto = 2132017590;
  public static int crash_reporting_never = 2132017592;
  /**
   * From this field to the end, each ID is exactly one above the field before it.
   */
  public static int mozac_lib_crash_activity_title = 2132019048;
  public static int mozac_lib_crash_background_process_notification_title = 2132019049;
  public static int mozac_lib_crash_channel = 2132019050;
  public static int mozac_lib_crash_dialog_button_close = 2132019051;
  public static int mozac_lib_crash_dialog_button_restart = 2132019052;
  public static int mozac_lib_crash_dialog_checkbox = 2132019053;
  public static int mozac_lib_crash_dialog_title = 2132019054;
  public static int mozac_lib_crash_no_crashes = 2132019055;
  public static int mozac_lib_crash_notification_action_report = 2132019056;
  public static int mozac_lib_crash_share = 2132019057;
  public static int mozac_lib_gathering_crash_data_in_progress = 2132019058;
  public static int mozac_lib_gathering_crash_telemetry_in_progress = 2132019059;
  public static int mozac_lib_send_crash_report_in_progress = 2132019060;
}
