/*
 * Room database for stored web app manifests, with one volatile shared instance and hand-written
 * migrations that each add one timestamp column. Both columns are NOT NULL DEFAULT 0, so rows
 * written before the upgrade read back with zero there.
 */
package mozilla.components.feature.pwa.db

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

public abstract class ManifestDatabase : RoomDatabase() {
    public abstract fun manifestDao(): ManifestDao

    public companion object {
        @Volatile
        public var instance: ManifestDatabase? = null

        public val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(connection: SQLiteConnection) {
                connection.execSQL("ALTER TABLE `manifests` ADD COLUMN `updated_at` INTEGER NOT NULL DEFAULT 0")
            }
        }

        public val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(connection: SQLiteConnection) {
                connection.execSQL("ALTER TABLE `manifests` ADD COLUMN `used_at` INTEGER NOT NULL DEFAULT 0")
            }
        }
    }
}
