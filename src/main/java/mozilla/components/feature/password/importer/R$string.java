/*
 * Holds the string resource IDs for the password importer dialog, consecutive values assigned in
 * name order.
 */
package mozilla.components.feature.password.importer;

public final class R$string {
  public static int mozac_feature_passwords_importer_dialog_cancel = 0x7f1406d5;
  public static int mozac_feature_passwords_importer_dialog_description = 0x7f1406d6;
  public static int mozac_feature_passwords_importer_dialog_title = 0x7f1406d7;
}
