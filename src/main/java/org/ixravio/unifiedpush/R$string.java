/*
 * Holds the two string resource IDs for a notification's title and text.
 */
package org.ixravio.unifiedpush;

public final class R$string {
  public static int up_ac_notification_text = 2132020998;
  
  public static int up_ac_title = 2132020999;
}
