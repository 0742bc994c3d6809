/*
 * Room implementation of ManifestDatabase at schema version 3. Its open delegate creates the
 * manifests table and the master row holding the identity hash, checks on validation that the
 * existing table matches the expected columns, and starts invalidation tracking on every open. The
 * DAO is built lazily once and returned by every manifestDao call.
 */
package mozilla.components.feature.pwa.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

public class ManifestDatabase_Impl : ManifestDatabase() {
    private val _manifestDao: Lazy<ManifestDao> = lazy { ManifestDao_Impl(this) }

    /**
     * Version 3 and the identity hash manifests-3; Room compares this hash with the one stored in
     * room_master_table when opening.
     */
    protected override fun createOpenDelegate(): RoomOpenDelegateMarker = object : RoomOpenDelegate(3, "manifests-3", "") {
        override fun createAllTables(connection: SQLiteConnection) {
            connection.execSQL("CREATE TABLE IF NOT EXISTS `manifests` (`start_url` TEXT NOT NULL, `manifest` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `used_at` INTEGER NOT NULL, PRIMARY KEY(`start_url`))")
            connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // INSERT OR REPLACE keeps a single master row even when tables are created again.
            connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'manifests-3')")
        }

        override fun dropAllTables(connection: SQLiteConnection) {
            connection.execSQL("DROP TABLE IF EXISTS `manifests`")
        }

        override fun onCreate(connection: SQLiteConnection) {
        }

        override fun onOpen(connection: SQLiteConnection) {
            internalInitInvalidationTracker(connection)
        }

        override fun onPreMigrate(connection: SQLiteConnection) {
        }

        override fun onPostMigrate(connection: SQLiteConnection) {
        }

        override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
            val _columns = listOf("start_url" to "TEXT", "manifest" to "TEXT", "created_at" to "INTEGER", "updated_at" to "INTEGER", "used_at" to "INTEGER")
                .associate { (name, type) -> name to TableInfo.Column(name, type, true, if (name == "start_url") 1 else 0, null, TableInfo.CREATED_FROM_ENTITY) }
            val _info = TableInfo("manifests", _columns, emptySet(), emptySet())
            val _existing = read(connection, "manifests")
            // Any difference, such as a table lacking used_at, fails validation with the expected
            // and found table descriptions in the message.
            return if (_info == _existing) ValidationResult(true, null) else ValidationResult(false, "manifests\n Expected:\n$_info\n Found:\n$_existing")
        }
    }

    protected override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "manifests")

    public override fun clearAllTables() {
        // Empties only the manifests table.
        super.performClear(false, "manifests")
    }

    public override fun manifestDao(): ManifestDao = _manifestDao.value
}
