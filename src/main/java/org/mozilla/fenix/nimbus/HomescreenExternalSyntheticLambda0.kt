/*
 * Picks one of four zero-argument bodies by classId and runs it on target. 0 builds the Homescreen
 * section-enabled map. 1 reads a HeightInLinesNode's font resolution state. 2 returns the trackers
 * DAO from a ProtectionsStorage. Every value of 3 or more reports whether a LazyListState is
 * scrolling.
 */
package org.mozilla.fenix.nimbus

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.HeightInLinesNode
import mozilla.components.feature.protection.dashboard.ProtectionsStorage
import mozilla.components.feature.protection.dashboard.db.TrackersDatabase
import org.mozilla.experiments.nimbus.internal.mapKeysNotNull
import org.mozilla.experiments.nimbus.internal.mergeWith

/**
 * Shared zero-argument function; [classId] selects which body runs on [target].
 */
public class `Homescreen$$ExternalSyntheticLambda0`(
  private val target: Any,
  private val classId: Byte,
) : Function0<Any> {
  public override fun invoke(): Any {
    return when (classId.toInt()) {
      0 -> {
        val homescreen = target as Homescreen
        val variables = homescreen._variables
        val defaults = homescreen._defaults
        // The "sections-enabled" keys are turned into HomeScreenSection values by enumValue
        // through mapKeysNotNull, then merged with defaults.sectionsEnabled. If getBoolMap returns
        // null, the defaults are returned as they are.
        variables.getBoolMap("sections-enabled")
          ?.mapKeysNotNull(HomeScreenSection.Companion::enumValue)
          ?.mergeWith(defaults.sectionsEnabled, null)
          ?: defaults.sectionsEnabled
      }
      1 -> {
        // A missing font resolution state throws IllegalStateException. Otherwise its value is
        // read and discarded, and the branch returns Unit.
        val fontResolutionState = (target as HeightInLinesNode).fontResolutionState
          ?: throw IllegalStateException("Font resolution state is not set.")
        fontResolutionState.value
        Unit
      }
      // The storage's lazy database value is cast to TrackersDatabase before its trackerDao is
      // returned.
      2 -> {
        ((target as ProtectionsStorage).database.value as TrackersDatabase).trackerDao()
      }
      else -> {
        (target as LazyListState).isScrollInProgress
      }
    }
  }
}
