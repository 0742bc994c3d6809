/*
 * Holds the string resource ID of the provider name text.
 */
package mozilla.components.lib.llm.mlpa;

public final class R$string {
  public static int mlpa_llm_provider_name = 2132018375;
}
