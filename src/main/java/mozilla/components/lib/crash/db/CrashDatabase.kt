/*
 * Room database of stored crashes, reached through its crash DAO.
 */
package mozilla.components.lib.crash.db

import androidx.room.RoomDatabase

internal abstract class CrashDatabase : RoomDatabase() {
    abstract fun crashDao(): CrashDao
}
