/*
 * Room database exposing the site permissions DAO, with one shared instance in a volatile
 * companion field.
 */
package mozilla.components.feature.sitepermissions.db

import androidx.room.RoomDatabase

public abstract class SitePermissionsDatabase : RoomDatabase() {
    public abstract fun sitePermissionsDao(): SitePermissionsDao

    public companion object {
        @Volatile
        public var instance: SitePermissionsDatabase? = null
    }
}
