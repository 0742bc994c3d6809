/*
 * Holds string resource IDs for tab counter labels and for menu items such as new tab, close tab
 * and duplicate tab.
 */
package mozilla.components.ui.tabcounter;

public final class R$string {
  public static int mozac_browser_menu_new_private_tab = 2132018495;
  
  public static int mozac_browser_menu_new_tab = 2132018496;
  
  public static int mozac_close_tab = 2132018512;
  
  /**
   * The IDs jump here from 2132018512 to 2132019069, so these fields do not form one contiguous
   * range.
   */
  public static int mozac_open_tab_counter_tab_tray = 2132019069;
  
  public static int mozac_tab_counter_content_description = 2132019131;
  
  public static int mozac_tab_counter_open_tab_tray = 2132019132;
  
  public static int mozac_tab_counter_private = 2132019133;
  
  public static int mozac_ui_tabcounter_duplicate_tab = 2132019134;
}
