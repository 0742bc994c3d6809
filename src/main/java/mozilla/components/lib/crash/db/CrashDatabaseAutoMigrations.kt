/*
 * Four migration classes cover versions 1 through 5 with the same body, so each step is idempotent
 * and steps after the first find nothing left to add. The 1 to 2 and 2 to 3 classes take their
 * versions as constructor arguments, while 3 to 4 and 4 to 5 fix them.
 */
package mozilla.components.lib.crash.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

// Each step brings an older crash store to the version 5 schema: it creates the reports table when
// missing and adds, with their defaults, the crash columns the table does not have yet.
private val crashColumns = listOf(
    "crashType" to "TEXT NOT NULL DEFAULT 'UNCAUGHT'",
    "runtime_tags" to "TEXT NOT NULL DEFAULT '{}'",
    "breadcrumbs" to "TEXT DEFAULT null",
    "minidumpPath" to "TEXT DEFAULT null",
    "processVisibility" to "TEXT DEFAULT null",
    "processType" to "TEXT DEFAULT null",
    "extrasPath" to "TEXT DEFAULT null",
    "remoteType" to "TEXT DEFAULT null",
)

/**
 * The IF NOT EXISTS and the column check let this run on a crashes table at any older version
 * without failing.
 */
private fun addMissingCrashColumns(connection: SQLiteConnection) {
    connection.execSQL("CREATE TABLE IF NOT EXISTS `reports` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `crash_uuid` TEXT NOT NULL, `service_id` TEXT NOT NULL, `report_id` TEXT NOT NULL)")
    val present = connection.prepare("PRAGMA table_info(`crashes`)").use { stmt ->
        buildSet { while (stmt.step()) add(stmt.getText(1)) }
    }
    // Only absent columns are added, in list order; a table that has only crashType of these gets
    // the other seven, with runtime_tags set to '{}'. SQLite only allows NOT NULL on an added
    // column when it has a non-null default, which both NOT NULL columns have.
    crashColumns.filterNot { it.first in present }.forEach { (name, definition) ->
        connection.execSQL("ALTER TABLE `crashes` ADD COLUMN `$name` $definition")
    }
}

internal class CrashDatabase_AutoMigration_1_2_Impl(from: Int, to: Int) : Migration(from, to) {
    override fun migrate(connection: SQLiteConnection) = addMissingCrashColumns(connection)
}

internal class CrashDatabase_AutoMigration_2_3_Impl(from: Int, to: Int) : Migration(from, to) {
    override fun migrate(connection: SQLiteConnection) = addMissingCrashColumns(connection)
}

internal class CrashDatabase_AutoMigration_3_4_Impl : Migration(3, 4) {
    override fun migrate(connection: SQLiteConnection) = addMissingCrashColumns(connection)
}

internal class CrashDatabase_AutoMigration_4_5_Impl : Migration(4, 5) {
    override fun migrate(connection: SQLiteConnection) = addMissingCrashColumns(connection)
}
