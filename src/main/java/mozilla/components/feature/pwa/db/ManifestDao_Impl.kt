/*
 * Implements ManifestDao with prepared statements run through performSuspending: the insert runs
 * as a writing transaction, the lookup as a read-only call.
 */
package mozilla.components.feature.pwa.db

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

public class ManifestDao_Impl(private val __db: RoomDatabase) : ManifestDao {
    /**
     * INSERT OR REPLACE means a second insert with the same start_url replaces that row.
     */
    public override suspend fun insertManifest(manifest: ManifestEntity): Unit = performSuspending(__db, false, true) { _connection ->
        _connection.prepare("INSERT OR REPLACE INTO `manifests` (`start_url`,`manifest`,`created_at`,`updated_at`,`used_at`) VALUES (?,?,?,?,?)").use { _stmt ->
            _stmt.bindText(1, manifest.startUrl)
            // Bind indexes are 1-based and follow the column order in the INSERT.
            _stmt.bindText(2, manifest.manifest)
            _stmt.bindLong(3, manifest.createdAt)
            _stmt.bindLong(4, manifest.updatedAt)
            _stmt.bindLong(5, manifest.usedAt)
            _stmt.step()
        }
    }

    public override suspend fun getManifest(startUrl: String): ManifestEntity? = performSuspending(__db, true, false) { _connection ->
        _connection.prepare("SELECT `start_url`,`manifest`,`created_at`,`updated_at`,`used_at` FROM `manifests` WHERE `start_url` = ?").use { _stmt ->
            _stmt.bindText(1, startUrl)
            if (_stmt.step()) {
                // Reads are 0-based in SELECT order, so index 0 is start_url and index 4 is
                // used_at.
                ManifestEntity(_stmt.getText(0), _stmt.getText(1), _stmt.getLong(2), _stmt.getLong(3), _stmt.getLong(4))
            } else {
                // No row for that start URL gives null.
                null
            }
        }
    }
}
