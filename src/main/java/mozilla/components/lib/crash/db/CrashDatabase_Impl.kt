/*
 * Defines the database for the `crashes` and `reports` tables at schema version 5 and hands out
 * one lazily created CrashDao_Impl. On a fresh install the open delegate creates both tables. It
 * drops them when asked to, connects the invalidation tracker each time the database opens, and
 * checks every table's actual columns against the expected definitions. Upgrades from versions 1
 * through 4 run through the four auto migrations listed in createAutoMigrations. The tracker
 * watches both tables, which lets the LiveData from CrashDao_Impl rerun when either table changes.
 */
package mozilla.components.lib.crash.db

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

internal class CrashDatabase_Impl : CrashDatabase() {
    /**
     * The first crashDao() call builds the DAO, and later calls reuse it. Kotlin's default lazy is
     * synchronized, so concurrent first calls still share one instance.
     */
    private val _crashDao: Lazy<CrashDao> =
        lazy {
            CrashDao_Impl(this@CrashDatabase_Impl)
        }

    protected override fun createOpenDelegate(): RoomOpenDelegateMarker {
        val _openDelegate: RoomOpenDelegate =
            object : RoomOpenDelegate(5, "114208fd3dc7b54e5f31a33bf2ba8afb", "2829c1b0cff3a03b924f865a3bf1b5f9") {
                public override fun createAllTables(connection: SQLiteConnection) {
                    // Each column type, NOT NULL flag, default and key here must match the
                    // TableInfo entries in onValidateSchema; any difference makes validation fail.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `crashes` (`crashType` TEXT NOT NULL DEFAULT 'UNCAUGHT', `uuid` TEXT NOT NULL, `runtime_tags` TEXT NOT NULL DEFAULT '{}', `breadcrumbs` TEXT DEFAULT null, `created_at` INTEGER NOT NULL, `stacktrace` TEXT NOT NULL, `throwable` BLOB, `minidumpPath` TEXT DEFAULT null, `processVisibility` TEXT DEFAULT null, `processType` TEXT DEFAULT null, `extrasPath` TEXT DEFAULT null, `remoteType` TEXT DEFAULT null, PRIMARY KEY(`uuid`))")
                    // No foreign key links crash_uuid to crashes.uuid, so rows in `reports` are
                    // not removed when crashes are deleted.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `reports` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `crash_uuid` TEXT NOT NULL, `service_id` TEXT NOT NULL, `report_id` TEXT NOT NULL)")
                    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    // The fixed id 42, together with OR REPLACE, keeps exactly one row, which is
                    // overwritten on each run.
                    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '114208fd3dc7b54e5f31a33bf2ba8afb')")
                }

                public override fun dropAllTables(connection: SQLiteConnection) {
                    // Only the two entity tables are dropped here; room_master_table is left in
                    // place.
                    connection.execSQL("DROP TABLE IF EXISTS `crashes`")
                    connection.execSQL("DROP TABLE IF EXISTS `reports`")
                }

                public override fun onCreate(connection: SQLiteConnection) {
                }

                public override fun onOpen(connection: SQLiteConnection) {
                    // The invalidation tracker must be set up on each open before LiveData queries
                    // can observe table changes.
                    internalInitInvalidationTracker(connection)
                }

                public override fun onPreMigrate(connection: SQLiteConnection) {
                    // Removes full-text-search sync triggers before any migration runs.
                    dropFtsSyncTriggers(connection)
                }

                public override fun onPostMigrate(connection: SQLiteConnection) {
                }

                // Builds the expected TableInfo for each table and compares it with what read
                // finds in the live database. The first mismatch returns failure with both
                // descriptions. In each Column, a position of 1 marks the primary key column and 0
                // marks a column outside the key.
                public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
                    val _columnsCrashes: MutableMap<String, TableInfo.Column> = mutableMapOf()
                    _columnsCrashes.put("crashType", TableInfo.Column("crashType", "TEXT", true, 0, "'UNCAUGHT'", TableInfo.CREATED_FROM_ENTITY))
                    _columnsCrashes.put("uuid", TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsCrashes.put("runtime_tags", TableInfo.Column("runtime_tags", "TEXT", true, 0, "'{}'", TableInfo.CREATED_FROM_ENTITY))
                    _columnsCrashes.put("breadcrumbs", TableInfo.Column("breadcrumbs", "TEXT", false, 0, "null", TableInfo.CREATED_FROM_ENTITY))
                    _columnsCrashes.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsCrashes.put("stacktrace", TableInfo.Column("stacktrace", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsCrashes.put("throwable", TableInfo.Column("throwable", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsCrashes.put("minidumpPath", TableInfo.Column("minidumpPath", "TEXT", false, 0, "null", TableInfo.CREATED_FROM_ENTITY))
                    _columnsCrashes.put("processVisibility", TableInfo.Column("processVisibility", "TEXT", false, 0, "null", TableInfo.CREATED_FROM_ENTITY))
                    _columnsCrashes.put("processType", TableInfo.Column("processType", "TEXT", false, 0, "null", TableInfo.CREATED_FROM_ENTITY))
                    _columnsCrashes.put("extrasPath", TableInfo.Column("extrasPath", "TEXT", false, 0, "null", TableInfo.CREATED_FROM_ENTITY))
                    _columnsCrashes.put("remoteType", TableInfo.Column("remoteType", "TEXT", false, 0, "null", TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysCrashes: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                    val _indicesCrashes: MutableSet<TableInfo.Index> = mutableSetOf()
                    val _infoCrashes: TableInfo = TableInfo("crashes", _columnsCrashes, _foreignKeysCrashes, _indicesCrashes)
                    val _existingCrashes: TableInfo = read(connection, "crashes")
                    if (!_infoCrashes.equals(_existingCrashes)) {
                        return ValidationResult(false, "crashes(mozilla.components.lib.crash.db.CrashEntity).\n" +
                                " Expected:\n" + _infoCrashes + "\n" +
                                " Found:\n" + _existingCrashes)
                    }
                    val _columnsReports: MutableMap<String, TableInfo.Column> = mutableMapOf()
                    // id is not marked NOT NULL, because the CREATE statement declares it INTEGER
                    // PRIMARY KEY AUTOINCREMENT without that constraint.
                    _columnsReports.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsReports.put("crash_uuid", TableInfo.Column("crash_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsReports.put("service_id", TableInfo.Column("service_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsReports.put("report_id", TableInfo.Column("report_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysReports: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                    val _indicesReports: MutableSet<TableInfo.Index> = mutableSetOf()
                    val _infoReports: TableInfo = TableInfo("reports", _columnsReports, _foreignKeysReports, _indicesReports)
                    val _existingReports: TableInfo = read(connection, "reports")
                    if (!_infoReports.equals(_existingReports)) {
                        return ValidationResult(false, "reports(mozilla.components.lib.crash.db.ReportEntity).\n" +
                                " Expected:\n" + _infoReports + "\n" +
                                " Found:\n" + _existingReports)
                    }
                    return ValidationResult(true, null)
                }
            }
        return _openDelegate
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        // Both tables are registered, with no shadow tables or views. Writes to either table
        // invalidate the LiveData queries that list it.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "crashes", "reports")
    }

    public override fun clearAllTables() {
        // false tells performClear that neither table declares foreign keys, which matches the
        // schema created above.
        super.performClear(false, "crashes", "reports")
    }

    protected override fun getRequiredTypeConverterClasses():
            Map<KClass<out Any>, List<KClass<out Any>>> {
        val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf()
        // CrashDao lists no extra type converter classes; CrashDao_Impl creates its Converter
        // itself.
        _typeConvertersMap.put(CrashDao::class, emptyList())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
            AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        // Each migration moves one version forward, listed from 1→2 to 4→5. The first two receive
        // their start and end versions as constructor arguments, and the last two take none.
        _autoMigrations.add(CrashDatabase_AutoMigration_1_2_Impl(1, 2))
        _autoMigrations.add(CrashDatabase_AutoMigration_2_3_Impl(2, 3))
        _autoMigrations.add(CrashDatabase_AutoMigration_3_4_Impl())
        _autoMigrations.add(CrashDatabase_AutoMigration_4_5_Impl())
        return _autoMigrations
    }

    /**
     * Every call returns the same DAO instance.
     */
    public override fun crashDao(): CrashDao = _crashDao.value
}
