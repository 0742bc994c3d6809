/*
 * Holds string resource IDs for error messages, with one field for each named error from asleep to
 * unplugged.
 */
package mozilla.components.ui.icons;

public final class R$string {
  /**
   * The twelve values run consecutively from 2132018523 to 2132018534, one per field in order.
   */
  public static int mozac_error_asleep = 2132018523;
  
  public static int mozac_error_confused = 2132018524;
  
  public static int mozac_error_eye_roll = 2132018525;
  
  public static int mozac_error_hourglass = 2132018526;
  
  public static int mozac_error_inspect = 2132018527;
  
  public static int mozac_error_lock = 2132018528;
  
  public static int mozac_error_no_internet = 2132018529;
  
  public static int mozac_error_no_internet_connection = 2132018530;
  
  public static int mozac_error_question_file = 2132018531;
  
  public static int mozac_error_shred_file = 2132018532;
  
  public static int mozac_error_surprised = 2132018533;
  
  public static int mozac_error_unplugged = 2132018534;
}
