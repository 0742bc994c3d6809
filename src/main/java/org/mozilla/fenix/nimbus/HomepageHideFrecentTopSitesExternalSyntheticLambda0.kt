/*
 * Picks one of two unrelated zero-argument bodies by classId and runs it on target. 0 reads the
 * HomepageHideFrecentTopSites "enabled" flag, falling back to its default. Any other value fires
 * the generated-password click on a SuggestStrongPasswordBar's listener.
 */
package org.mozilla.fenix.nimbus

import mozilla.components.feature.prompts.login.SuggestStrongPasswordBar

/**
 * Shared zero-argument function; [classId] selects which body runs on [target].
 */
public class `HomepageHideFrecentTopSites$$ExternalSyntheticLambda0`(
  private val target: Any,
  private val classId: Byte,
) : Function0<Any> {
  public override fun invoke(): Any {
    return when (classId.toInt()) {
      0 -> {
        val sites = target as HomepageHideFrecentTopSites
        sites._variables.getBool("enabled") ?: sites._defaults.enabled
      }
      else -> {
        val bar = target as SuggestStrongPasswordBar
        bar.passwordPromptListener?.onGeneratedPasswordPromptClick()
        // Returns Unit so this branch still yields a non-null Any, even when the listener is null
        // and nothing is called.
        Unit
      }
    }
  }
}
