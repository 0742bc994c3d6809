/*
 * Supplies the concrete RoomDatabase for the tracker tables: it creates the schema on first open,
 * checks an existing schema against the expected one, and hands out a single TrackerDao. When the
 * database is opened, Room uses the delegate from createOpenDelegate either to create the tables
 * and record the identity hash, or to validate the tables already present. The invalidation
 * tracker, clearAllTables and the DAO all work on the same two tables, tracker_totals and
 * tracker_by_host. No type converters or automatic migrations are registered.
 */
package mozilla.components.feature.protection.dashboard.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress("ktlint:standard:no-wildcard-imports")
public class TrackersDatabase_Impl : TrackersDatabase() {
  /**
   * Created on the first call to trackerDao and reused afterwards, so every caller shares one DAO
   * bound to this database; Kotlin's default lazy is synchronized, so concurrent first calls still
   * build only one.
   */
  private val _trackerDao: Lazy<TrackerDao> = lazy {
    TrackerDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegateMarker {
    // Schema version 1 with two hash strings describing the expected schema; the first is the same
    // string written into room_master_table below.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "1cd40ee9e459f6024e56e9e9b581fceb", "3232bb4b4d2f7c098af7a2caefda45f2") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // IF NOT EXISTS leaves tables that are already present untouched; date is the sole primary
        // key, which the DAO's upsert relies on to detect an existing row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tracker_totals` (`date` INTEGER NOT NULL, `adCount` INTEGER NOT NULL, `analyticsCount` INTEGER NOT NULL, `socialCount` INTEGER NOT NULL, `contentCount` INTEGER NOT NULL, `cryptominingCount` INTEGER NOT NULL, `fingerprintingCount` INTEGER NOT NULL, `mozillaSocialCount` INTEGER NOT NULL, `emailCount` INTEGER NOT NULL, `scriptsAndSubResourcesCount` INTEGER NOT NULL, PRIMARY KEY(`date`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tracker_by_host` (`host` TEXT NOT NULL, `adCount` INTEGER NOT NULL, `analyticsCount` INTEGER NOT NULL, `socialCount` INTEGER NOT NULL, `contentCount` INTEGER NOT NULL, `cryptominingCount` INTEGER NOT NULL, `fingerprintingCount` INTEGER NOT NULL, `mozillaSocialCount` INTEGER NOT NULL, `emailCount` INTEGER NOT NULL, `scriptsAndSubResourcesCount` INTEGER NOT NULL, PRIMARY KEY(`host`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row for this id, overwriting any older hash instead of
        // failing.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1cd40ee9e459f6024e56e9e9b581fceb')")
      }

      // Drops only the two data tables; room_master_table is left in place.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `tracker_totals`")
        connection.execSQL("DROP TABLE IF EXISTS `tracker_by_host`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Sets up invalidation tracking for the tables named in createInvalidationTracker each
        // time the database is opened.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes any FTS sync triggers before a migration runs; this schema declares no FTS
        // tables.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Compares the tables in the file against what the entities expect; the first mismatch
      // returns false with an Expected/Found message, and later tables are not checked.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsTrackerTotals: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Arguments are the name, SQL type, NOT NULL flag, primary-key position (1 for the first
        // key column, 0 for none) and no default value, so date is the only key column.
        _columnsTrackerTotals.put("date", TableInfo.Column("date", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrackerTotals.put("adCount", TableInfo.Column("adCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrackerTotals.put("analyticsCount", TableInfo.Column("analyticsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrackerTotals.put("socialCount", TableInfo.Column("socialCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrackerTotals.put("contentCount", TableInfo.Column("contentCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrackerTotals.put("cryptominingCount", TableInfo.Column("cryptominingCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrackerTotals.put("fingerprintingCount", TableInfo.Column("fingerprintingCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrackerTotals.put("mozillaSocialCount", TableInfo.Column("mozillaSocialCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrackerTotals.put("emailCount", TableInfo.Column("emailCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrackerTotals.put("scriptsAndSubResourcesCount", TableInfo.Column("scriptsAndSubResourcesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Empty sets mean the existing table must also have no foreign keys and no indices, or
        // validation fails.
        val _foreignKeysTrackerTotals: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTrackerTotals: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTrackerTotals: TableInfo = TableInfo("tracker_totals", _columnsTrackerTotals, _foreignKeysTrackerTotals, _indicesTrackerTotals)
        // read inspects the live table, and equals compares it with the expected columns, foreign
        // keys and indices, so an extra or retyped column triggers the failure message.
        val _existingTrackerTotals: TableInfo = read(connection, "tracker_totals")
        if (!_infoTrackerTotals.equals(_existingTrackerTotals)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |tracker_totals(mozilla.components.feature.protection.dashboard.db.TrackerTotalEntity).
              | Expected:
              |""".trimMargin() + _infoTrackerTotals + """
              |
              | Found:
              |""".trimMargin() + _existingTrackerTotals)
        }
        val _columnsTrackerByHost: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Same layout as tracker_totals, except that the key column is host, of type TEXT.
        _columnsTrackerByHost.put("host", TableInfo.Column("host", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrackerByHost.put("adCount", TableInfo.Column("adCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrackerByHost.put("analyticsCount", TableInfo.Column("analyticsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrackerByHost.put("socialCount", TableInfo.Column("socialCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrackerByHost.put("contentCount", TableInfo.Column("contentCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrackerByHost.put("cryptominingCount", TableInfo.Column("cryptominingCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrackerByHost.put("fingerprintingCount", TableInfo.Column("fingerprintingCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrackerByHost.put("mozillaSocialCount", TableInfo.Column("mozillaSocialCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrackerByHost.put("emailCount", TableInfo.Column("emailCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrackerByHost.put("scriptsAndSubResourcesCount", TableInfo.Column("scriptsAndSubResourcesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTrackerByHost: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTrackerByHost: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTrackerByHost: TableInfo = TableInfo("tracker_by_host", _columnsTrackerByHost, _foreignKeysTrackerByHost, _indicesTrackerByHost)
        val _existingTrackerByHost: TableInfo = read(connection, "tracker_by_host")
        if (!_infoTrackerByHost.equals(_existingTrackerByHost)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |tracker_by_host(mozilla.components.feature.protection.dashboard.db.TrackerByHostEntity).
              | Expected:
              |""".trimMargin() + _infoTrackerByHost + """
              |
              | Found:
              |""".trimMargin() + _existingTrackerByHost)
        }
        // Reached only when both tables match, so no message is returned.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // No FTS shadow tables and no views, so only the two named tables are tracked.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "tracker_totals", "tracker_by_host")
  }

  public override fun clearAllTables() {
    // The first argument is false because no foreign keys are declared, so none need handling
    // while both tables are emptied.
    super.performClear(false, "tracker_totals", "tracker_by_host")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Maps the DAO interface to the converters that TrackerDao_Impl declares, which is an empty
    // list.
    _typeConvertersMap.put(TrackerDao::class, TrackerDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set: this database defines no automatic migration specs.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // Returns a new empty list each time; no automatic migrations exist for this database.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Forces the lazy on the first call; later calls return the same instance.
   */
  public override fun trackerDao(): TrackerDao = _trackerDao.value
}
