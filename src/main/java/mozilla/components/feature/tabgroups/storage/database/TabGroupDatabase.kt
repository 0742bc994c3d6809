/*
 * Room database for tab groups, reached through its operations DAO.
 */
package mozilla.components.feature.tabgroups.storage.database

import androidx.room.RoomDatabase

public abstract class TabGroupDatabase : RoomDatabase() {
    public abstract fun tabGroupOperationsDao(): TabGroupOperationsDao
}
