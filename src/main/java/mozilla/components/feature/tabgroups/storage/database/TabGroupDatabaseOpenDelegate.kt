/*
 * Tells Room how to create, drop, migrate and check the version 2 schema of the two tab-group
 * tables on a raw SQLite connection. The schema is written in two places that must agree: the DDL
 * in createAllTables and the column specs in onValidateSchema. The wrapped database is used only
 * in onOpen.
 */
package mozilla.components.feature.tabgroups.storage.database

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * The identityHash given here must equal the value written into room_master_table by
 * createAllTables.
 */
public class TabGroupDatabaseOpenDelegate(
  private val database: TabGroupDatabase_Impl,
) : RoomOpenDelegate(
    version = 2,
    identityHash = "179b5d39e99ab31953f589b22ee12192",
    legacyIdentityHash = "2f51ad2d222c5dcdbcf60a3d9914ce07",
) {
  override fun createAllTables(connection: SQLiteConnection): Unit {
    connection.execSQL("CREATE TABLE IF NOT EXISTS `stored_tab_groups` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `theme` TEXT NOT NULL, `closed` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    // No foreign key links tabGroupId to stored_tab_groups, so SQLite itself does not remove
    // assignment rows when their group row is deleted.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `stored_tab_group_assignments` (`id` TEXT NOT NULL, `tabGroupId` TEXT NOT NULL, PRIMARY KEY(`id`))")
    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    // The fixed id 42 with INSERT OR REPLACE keeps one hash row, which is overwritten each time
    // tables are created.
    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '179b5d39e99ab31953f589b22ee12192')")
  }

  /**
   * Drops only the two entity tables and leaves room_master_table in place; a later
   * createAllTables call overwrites its hash row.
   */
  override fun dropAllTables(connection: SQLiteConnection): Unit {
    connection.execSQL("DROP TABLE IF EXISTS `stored_tab_groups`")
    connection.execSQL("DROP TABLE IF EXISTS `stored_tab_group_assignments`")
  }

  override fun onCreate(connection: SQLiteConnection): Unit {
  }

  override fun onOpen(connection: SQLiteConnection): Unit {
    // Runs on every open, so the database's invalidation tracking is set up on each new
    // connection.
    database.initInvalidationTracker(connection)
  }

  override fun onPreMigrate(connection: SQLiteConnection): Unit {
    // Clears full-text-search sync triggers before any migration steps run.
    dropFtsSyncTriggers(connection)
  }

  override fun onPostMigrate(connection: SQLiteConnection): Unit {
  }

  /**
   * Builds the expected TableInfo for each table and compares it with what read() finds on the
   * connection. The check stops at the first mismatch, so if stored_tab_groups differs, the
   * assignments table is never checked. For example, a nullable lastModified column in the file
   * would not match the notNull=true spec and return false.
   */
  override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
    val _columnsStoredTabGroups: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    // Position 1 marks id as the sole primary-key column; 0 on the other columns means they are
    // not part of the key.
    _columnsStoredTabGroups.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsStoredTabGroups.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsStoredTabGroups.put("theme", TableInfo.Column("theme", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsStoredTabGroups.put("closed", TableInfo.Column("closed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsStoredTabGroups.put("lastModified", TableInfo.Column("lastModified", "INTEGER", true, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    // The foreign-key and index sets are empty because the expected schema declares none.
    val _foreignKeysStoredTabGroups: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesStoredTabGroups: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoStoredTabGroups: TableInfo = TableInfo("stored_tab_groups", _columnsStoredTabGroups,
        _foreignKeysStoredTabGroups, _indicesStoredTabGroups)
    val _existingStoredTabGroups: TableInfo = read(connection, "stored_tab_groups")
    if (!_infoStoredTabGroups.equals(_existingStoredTabGroups)) {
      return ValidationResult(false, """
          |stored_tab_groups(mozilla.components.feature.tabgroups.storage.database.StoredTabGroup).
          | Expected:
          |""".trimMargin() + _infoStoredTabGroups + """
          |
          | Found:
          |""".trimMargin() + _existingStoredTabGroups)
    }
    val _columnsStoredTabGroupAssignments: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsStoredTabGroupAssignments.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsStoredTabGroupAssignments.put("tabGroupId", TableInfo.Column("tabGroupId", "TEXT", true, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysStoredTabGroupAssignments: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesStoredTabGroupAssignments: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoStoredTabGroupAssignments: TableInfo = TableInfo("stored_tab_group_assignments",
        _columnsStoredTabGroupAssignments, _foreignKeysStoredTabGroupAssignments,
        _indicesStoredTabGroupAssignments)
    val _existingStoredTabGroupAssignments: TableInfo = read(connection,
        "stored_tab_group_assignments")
    if (!_infoStoredTabGroupAssignments.equals(_existingStoredTabGroupAssignments)) {
      return ValidationResult(false, """
          |stored_tab_group_assignments(mozilla.components.feature.tabgroups.storage.database.TabGroupAssignment).
          | Expected:
          |""".trimMargin() + _infoStoredTabGroupAssignments + """
          |
          | Found:
          |""".trimMargin() + _existingStoredTabGroupAssignments)
    }
    // Only reached when both tables match their specs.
    return ValidationResult(true, null)
  }
}
