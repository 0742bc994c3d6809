/*
 * Holds the two string resource IDs for the qr feature, 0x7f140733 and 0x7f140734.
 */
package mozilla.components.feature.qr;

public final class R$string {
  public static int mozac_feature_qr_scanner = 0x7f140733;
  public static int mozac_feature_qr_scanner_no_camera = 0x7f140734;
}
