/*
 * Holds four consecutive string resource IDs for the call, email and share chooser labels and a
 * share dialog title.
 */
package mozilla.components.support.ktx;

public final class R$string {
  public static int mozac_support_ktx_menu_call_with = 2132019127;
  
  public static int mozac_support_ktx_menu_email_with = 2132019128;
  
  public static int mozac_support_ktx_menu_share_with = 2132019129;
  
  public static int mozac_support_ktx_share_dialog_title = 2132019130;
}
