/*
 * Holds the string resource IDs for the protections dashboard, consecutive from 0x7f14077e and
 * assigned in name order.
 */
package mozilla.components.feature.protection.dashboard;

public final class R$string {
  public static int mozac_protections_dashboard_empty_subtitle = 0x7f14077e;
  public static int mozac_protections_dashboard_empty_title = 0x7f14077f;
  public static int mozac_protections_dashboard_trackers_blocked_this_week_title = 0x7f140780;
}
