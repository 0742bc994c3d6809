/*
 * Sets up the Room database that holds the site_permissions table and hands out its DAO. The open
 * delegate creates and drops the table and records the schema identity hash. It also starts the
 * invalidation tracker on open and compares the live table with the expected column layout. The
 * tracker watches that single table, which is how paged reads learn about writes. No outside type
 * converter classes and no automatic migrations are registered.
 */
package mozilla.components.feature.sitepermissions.db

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

@Suppress("UNCHECKED_CAST", "DEPRECATION", "ACTUAL_WITHOUT_EXPECT")
public class SitePermissionsDatabase_Impl : SitePermissionsDatabase() {
  /**
   * Lazy, so the DAO is built on first request and the same instance is returned from then on; it
   * receives this database for all its queries.
   */
  private val _sitePermissionsDao: Lazy<SitePermissionsDao> = lazy {
    SitePermissionsDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegateMarker {
    // The first argument is the schema version. The two strings are identity hashes kept with the
    // schema, and createAllTables stores the first one in room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(9, "f2e720d230eff567d4363fe6e168a1ff", "3bc1940cb0fec3a3e56e211299f55cd9") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // origin is the only primary key and every column is NOT NULL. This layout must match the
        // expected columns in onValidateSchema and the column lists in the DAO.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `site_permissions` (`origin` TEXT NOT NULL, `location` INTEGER NOT NULL, `notification` INTEGER NOT NULL, `microphone` INTEGER NOT NULL, `camera` INTEGER NOT NULL, `bluetooth` INTEGER NOT NULL, `local_storage` INTEGER NOT NULL, `autoplay_audible` INTEGER NOT NULL, `autoplay_inaudible` INTEGER NOT NULL, `media_key_system_access` INTEGER NOT NULL, `cross_origin_storage_access` INTEGER NOT NULL, `local_device_access` INTEGER NOT NULL, `local_network_access` INTEGER NOT NULL, `saved_at` INTEGER NOT NULL, PRIMARY KEY(`origin`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps exactly one identity row, so running this again
        // overwrites the hash instead of adding a second row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f2e720d230eff567d4363fe6e168a1ff')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only the entity table is dropped; the identity table is left in place.
        connection.execSQL("DROP TABLE IF EXISTS `site_permissions`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starts change tracking on each open, so writes through the DAO can notify observers such
        // as the paging source.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes any full-text-search sync triggers before a migration runs.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected table description, reads the real one from the connection, and reports
      // failure with both descriptions when they differ, for example when a column is missing or
      // has another type.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsSitePermissions: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        // The boolean marks NOT NULL. The number is the column's place in the primary key: 1 for
        // origin, and 0 for every other column, meaning it is not part of the key.
        _columnsSitePermissions.put("origin", TableInfo.Column("origin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSitePermissions.put("location", TableInfo.Column("location", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSitePermissions.put("notification", TableInfo.Column("notification", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSitePermissions.put("microphone", TableInfo.Column("microphone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSitePermissions.put("camera", TableInfo.Column("camera", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSitePermissions.put("bluetooth", TableInfo.Column("bluetooth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSitePermissions.put("local_storage", TableInfo.Column("local_storage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSitePermissions.put("autoplay_audible", TableInfo.Column("autoplay_audible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSitePermissions.put("autoplay_inaudible", TableInfo.Column("autoplay_inaudible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSitePermissions.put("media_key_system_access", TableInfo.Column("media_key_system_access", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSitePermissions.put("cross_origin_storage_access", TableInfo.Column("cross_origin_storage_access", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSitePermissions.put("local_device_access", TableInfo.Column("local_device_access", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSitePermissions.put("local_network_access", TableInfo.Column("local_network_access", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSitePermissions.put("saved_at", TableInfo.Column("saved_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSitePermissions: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesSitePermissions: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoSitePermissions: TableInfo = TableInfo("site_permissions", _columnsSitePermissions, _foreignKeysSitePermissions, _indicesSitePermissions)
        val _existingSitePermissions: TableInfo = read(connection, "site_permissions")
        // A difference in column names, types, nullability or key positions fails validation, and
        // the message prints the expected and found layouts one after the other.
        if (!_infoSitePermissions.equals(_existingSitePermissions)) {
          return ValidationResult(false, """
              |site_permissions(mozilla.components.feature.sitepermissions.db.SitePermissionsEntity).
              | Expected:
              |""".trimMargin() + _infoSitePermissions + """
              |
              | Found:
              |""".trimMargin() + _existingSitePermissions)
        }
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty, meaning no shadow tables and no views, so only site_permissions itself
    // is observed.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf<String, String>()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf<String, Set<String>>()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "site_permissions")
  }

  public override fun clearAllTables() {
    // Deletes the rows of site_permissions but keeps the table itself.
    super.performClear(false, "site_permissions")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf<KClass<*>, List<KClass<*>>>()
    // The DAO needs no converter supplied from outside; it creates its own StatusConverter.
    _typeConvertersMap.put(SitePermissionsDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // This database declares no automatic migrations, so both this set and the migration list
    // below stay empty.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf<Migration>()
    return _autoMigrations
  }

  /**
   * Returns the lazily created DAO, which is the same object on every call.
   */
  public override fun sitePermissionsDao(): SitePermissionsDao = _sitePermissionsDao.value
}
