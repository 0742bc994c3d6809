/*
 * Builds one of two values, chosen by the byte code: a DAO for the tab-group database, or a text
 * field's visible text.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package mozilla.components.feature.tabgroups.storage.database

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState

class TabGroupDatabaseImplLambda public constructor(
  val captured: Any,
  val classId: Byte,
) : Function0<Any?> {
  /**
   * Code 0 builds the DAO; every other code casts the captured value to the selection state
   * instead.
   */
  override fun invoke(): Any? = when (classId) {
    0.toByte() -> TabGroupOperationsDao_Impl(captured as TabGroupDatabase_Impl)
    else -> (captured as TextFieldSelectionState).textFieldState.visualText
  }
}
