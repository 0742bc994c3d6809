/*
 * Picks one of three zero-argument bodies by classId and runs it on target. A target of the wrong
 * type fails with ClassCastException. 0 reads a HomepageWrexhamWidget "enabled" flag, falling back
 * to its default. 1 reads a HeightInLinesNode's font resolution state. Every other value returns
 * the shared TrackersDatabase, creating it from a Context on first use.
 */
package org.mozilla.fenix.nimbus

import android.content.Context
import androidx.compose.foundation.text.HeightInLinesNode
import androidx.room.Room
import mozilla.components.feature.protection.dashboard.db.TrackersDatabase

/**
 * Shared zero-argument function; [classId] selects which body runs on [target].
 */
public class `HomepageWrexhamWidget$$ExternalSyntheticLambda0`(
  private val target: Any,
  private val classId: Byte,
) : Function0<Any> {
  public override fun invoke(): Any {
    return when (classId.toInt()) {
      0 -> {
        val widget = target as HomepageWrexhamWidget
        widget._variables.getBool("enabled") ?: widget._defaults.enabled
      }
      1 -> {
        // A missing font resolution state throws IllegalStateException. Otherwise its value is
        // read and discarded, and the branch returns Unit.
        val fontResolutionState = (target as HeightInLinesNode).fontResolutionState
          ?: throw IllegalStateException("Font resolution state is not set.")
        fontResolutionState.value
        Unit
      }
      else -> {
        val context = target as Context
        // Creates the shared trackers database once, guarded by the companion lock.
        synchronized(TrackersDatabase.Companion) {
          // The instance is checked inside the lock, so two concurrent callers build the database
          // only once. The second caller gets the stored instance.
          TrackersDatabase.instance
            ?: Room.databaseBuilder(context, TrackersDatabase::class.java, "mozac_protection_dashboard_database")
              .build()
              .also { TrackersDatabase.instance = it }
        }
      }
    }
  }
}
