/*
 * Room database exposing the tracker DAO; the companion holds one shared instance, volatile so
 * writes are visible across threads.
 */
package mozilla.components.feature.protection.dashboard.db

import androidx.room.RoomDatabase

public abstract class TrackersDatabase : RoomDatabase() {
    public abstract fun trackerDao(): TrackerDao

    public companion object {
        @Volatile
        public var instance: TrackersDatabase? = null
    }
}
