/*
 * Builds the eight site_permissions migrations, 1 to 2 through 8 to 9, from one step function.
 * Each step reads the table's current columns and adds only the absent ones, so it is idempotent
 * and a table at any older version ends with the same column set.
 */
package mozilla.components.feature.sitepermissions.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import mozilla.components.concept.engine.permission.SitePermissions.AutoplayStatus
import mozilla.components.concept.engine.permission.SitePermissions.Status

/**
 * Steps from each older site_permissions schema to the next. Every step adds the permission
 * columns the table does not have yet: a new permission starts with no decision, autoplay as
 * blocked.
 */
public object Migrations {
    /**
     * Missing columns are appended in this order.
     */
    private val columns = listOf(
        "location", "notification", "microphone", "camera", "bluetooth", "local_storage",
        "autoplay_audible", "autoplay_inaudible", "media_key_system_access",
        "cross_origin_storage_access", "local_device_access", "local_network_access", "saved_at",
    )

    private fun step(from: Int): Migration = object : Migration(from, from + 1) {
        override fun migrate(connection: SQLiteConnection) {
            val present = connection.prepare("PRAGMA table_info(`site_permissions`)").use { stmt ->
                buildSet { while (stmt.step()) add(stmt.getText(1)) }
            }
            columns.filterNot { it in present }.forEach { name ->
                val default = when {
                    // Matches both autoplay_audible and autoplay_inaudible.
                    name.startsWith("autoplay") -> AutoplayStatus.BLOCKED.id
                    name == "saved_at" -> 0
                    else -> Status.NO_DECISION.id
                }
                // NOT NULL needs the DEFAULT so existing rows get a value; a table without camera
                // gets camera filled with the NO_DECISION id.
                connection.execSQL("ALTER TABLE `site_permissions` ADD COLUMN `$name` INTEGER NOT NULL DEFAULT $default")
            }
        }
    }

    /**
     * Going from 3 to 9 runs six steps; the first adds every missing column and the other five
     * find nothing left to add.
     */
    public val migration_1_2: Migration = step(1)
    public val migration_2_3: Migration = step(2)
    public val migration_3_4: Migration = step(3)
    public val migration_4_5: Migration = step(4)
    public val migration_5_6: Migration = step(5)
    public val migration_6_7: Migration = step(6)
    public val migration_7_8: Migration = step(7)
    public val migration_8_9: Migration = step(8)
}
