/*
 * Stores and reads per-origin site permission records in the site_permissions table, using the
 * Room database passed to the constructor. Writes go through three adapters built once in the
 * initializer. Insert and update bind all fourteen columns and turn each permission status into
 * its numeric id; delete binds only the origin key. Reads prepare a statement, find columns by
 * name, and turn the stored numbers back into Status or AutoplayStatus values through one shared
 * StatusConverter. Writes run on a writable connection inside a transaction, while reads use a
 * read-only connection with no transaction.
 */
package mozilla.components.feature.sitepermissions.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.paging.PagingSource
import androidx.sqlite.SQLiteStatement

import mozilla.components.concept.engine.permission.SitePermissions.AutoplayStatus
import mozilla.components.concept.engine.permission.SitePermissions.Status

public class SitePermissionsDao_Impl(
    __db: RoomDatabase,
  ) : SitePermissionsDao {
    /**
     * One converter serves both the single-row lookup and every paged load. It turns stored
     * integers back into Status for most columns and into AutoplayStatus for the two autoplay
     * columns.
     */
    private val __statusConverter: StatusConverter = StatusConverter()

    /**
     * Every query and adapter call in this class goes through this database.
     */
    private val __db: RoomDatabase

    /**
     * Holds the INSERT text and its binder; the column order in the SQL must match the positions
     * bound in bind.
     */
    private val __insertAdapterOfSitePermissionsEntity: EntityInsertAdapter<SitePermissionsEntity>

    /**
     * Deletes match on origin only, so any entity with the same origin removes the stored row
     * whatever its other fields hold.
     */
    private val __deleteAdapterOfSitePermissionsEntity: EntityDeleteOrUpdateAdapter<SitePermissionsEntity>

    /**
     * Rewrites every column of the row whose origin equals the entity's origin.
     */
    private val __updateAdapterOfSitePermissionsEntity: EntityDeleteOrUpdateAdapter<SitePermissionsEntity>
    /**
     * The adapters only hold SQL text and binding logic, so building them here runs no query;
     * statements are prepared later on a connection.
     */
    init {
      this.__db = __db
      this.__insertAdapterOfSitePermissionsEntity = object : EntityInsertAdapter<SitePermissionsEntity>() {
        // Because of OR ABORT, inserting an origin that already exists breaks the primary key on
        // origin, so the statement fails and nothing is replaced. Callers that want to overwrite a
        // row must use update.
        protected override fun createQuery(): String = "INSERT OR ABORT INTO `site_permissions` (`origin`,`location`,`notification`,`microphone`,`camera`,`bluetooth`,`local_storage`,`autoplay_audible`,`autoplay_inaudible`,`media_key_system_access`,`cross_origin_storage_access`,`local_device_access`,`local_network_access`,`saved_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Positions 1 to 14 follow the column list above. Each status is stored as its id widened
        // to Long, so a status whose id is 2 is bound as 2L.
        protected override fun bind(statement: SQLiteStatement, entity: SitePermissionsEntity) {
          statement.bindText(1, entity.origin)
          val _tmpLocation: Long = entity.location.id.toLong()
          statement.bindLong(2, _tmpLocation)
          val _tmpNotification: Long = entity.notification.id.toLong()
          statement.bindLong(3, _tmpNotification)
          val _tmpMicrophone: Long = entity.microphone.id.toLong()
          statement.bindLong(4, _tmpMicrophone)
          val _tmpCamera: Long = entity.camera.id.toLong()
          statement.bindLong(5, _tmpCamera)
          val _tmpBluetooth: Long = entity.bluetooth.id.toLong()
          statement.bindLong(6, _tmpBluetooth)
          val _tmpLocalStorage: Long = entity.localStorage.id.toLong()
          statement.bindLong(7, _tmpLocalStorage)
          val _tmpAutoplayAudible: Long = entity.autoplayAudible.id.toLong()
          statement.bindLong(8, _tmpAutoplayAudible)
          val _tmpAutoplayInaudible: Long = entity.autoplayInaudible.id.toLong()
          statement.bindLong(9, _tmpAutoplayInaudible)
          val _tmpMediaKeySystemAccess: Long = entity.mediaKeySystemAccess.id.toLong()
          statement.bindLong(10, _tmpMediaKeySystemAccess)
          val _tmpCrossOriginStorageAccess: Long = entity.crossOriginStorageAccess.id.toLong()
          statement.bindLong(11, _tmpCrossOriginStorageAccess)
          val _tmpLocalDeviceAccess: Long = entity.localDeviceAccess.id.toLong()
          statement.bindLong(12, _tmpLocalDeviceAccess)
          val _tmpLocalNetworkAccess: Long = entity.localNetworkAccess.id.toLong()
          statement.bindLong(13, _tmpLocalNetworkAccess)
          // savedAt is bound unchanged, and it is the value the paged query sorts by.
          statement.bindLong(14, entity.savedAt)
        }
      }
      // A single placeholder: only the primary key identifies the row to remove.
      this.__deleteAdapterOfSitePermissionsEntity = object : EntityDeleteOrUpdateAdapter<SitePermissionsEntity>() {
        protected override fun createQuery(): String = "DELETE FROM `site_permissions` WHERE `origin` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: SitePermissionsEntity) {
          statement.bindText(1, entity.origin)
        }
      }
      this.__updateAdapterOfSitePermissionsEntity = object : EntityDeleteOrUpdateAdapter<SitePermissionsEntity>() {
        // If no row has the given origin, the WHERE clause matches nothing and zero rows change
        // without an error. Changing origin to one already in use fails under OR ABORT.
        protected override fun createQuery(): String = "UPDATE OR ABORT `site_permissions` SET `origin` = ?,`location` = ?,`notification` = ?,`microphone` = ?,`camera` = ?,`bluetooth` = ?,`local_storage` = ?,`autoplay_audible` = ?,`autoplay_inaudible` = ?,`media_key_system_access` = ?,`cross_origin_storage_access` = ?,`local_device_access` = ?,`local_network_access` = ?,`saved_at` = ? WHERE `origin` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: SitePermissionsEntity) {
          statement.bindText(1, entity.origin)
          val _tmpLocation: Long = entity.location.id.toLong()
          statement.bindLong(2, _tmpLocation)
          val _tmpNotification: Long = entity.notification.id.toLong()
          statement.bindLong(3, _tmpNotification)
          val _tmpMicrophone: Long = entity.microphone.id.toLong()
          statement.bindLong(4, _tmpMicrophone)
          val _tmpCamera: Long = entity.camera.id.toLong()
          statement.bindLong(5, _tmpCamera)
          val _tmpBluetooth: Long = entity.bluetooth.id.toLong()
          statement.bindLong(6, _tmpBluetooth)
          val _tmpLocalStorage: Long = entity.localStorage.id.toLong()
          statement.bindLong(7, _tmpLocalStorage)
          val _tmpAutoplayAudible: Long = entity.autoplayAudible.id.toLong()
          statement.bindLong(8, _tmpAutoplayAudible)
          val _tmpAutoplayInaudible: Long = entity.autoplayInaudible.id.toLong()
          statement.bindLong(9, _tmpAutoplayInaudible)
          val _tmpMediaKeySystemAccess: Long = entity.mediaKeySystemAccess.id.toLong()
          statement.bindLong(10, _tmpMediaKeySystemAccess)
          val _tmpCrossOriginStorageAccess: Long = entity.crossOriginStorageAccess.id.toLong()
          statement.bindLong(11, _tmpCrossOriginStorageAccess)
          val _tmpLocalDeviceAccess: Long = entity.localDeviceAccess.id.toLong()
          statement.bindLong(12, _tmpLocalDeviceAccess)
          val _tmpLocalNetworkAccess: Long = entity.localNetworkAccess.id.toLong()
          statement.bindLong(13, _tmpLocalNetworkAccess)
          statement.bindLong(14, entity.savedAt)
          // Position 15 fills the WHERE placeholder, so the same origin is both written back and
          // used to find the row. For origin "a", both slot 1 and slot 15 receive "a".
          statement.bindText(15, entity.origin)
        }
      }
    }

    /**
     * Runs on a writable connection inside a transaction and returns the id reported for the
     * inserted row. A duplicate origin makes the insert fail instead of returning.
     */
    public override suspend fun insert(sitePermissions: SitePermissionsEntity): Long = performSuspending(__db, false, true) { _connection ->
      val _result: Long = __insertAdapterOfSitePermissionsEntity.insertAndReturnId(_connection, sitePermissions)
      _result
    }

    /**
     * Removes the row whose origin matches; an origin with no stored row leaves the table
     * unchanged.
     */
    public override suspend fun deleteSitePermissions(sitePermissions: SitePermissionsEntity): Unit = performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfSitePermissionsEntity.handle(_connection, sitePermissions)
    }

    /**
     * Overwrites every stored value for the matching origin with the entity's values, savedAt
     * included.
     */
    public override suspend fun update(sitePermissions: SitePermissionsEntity): Unit = performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfSitePermissionsEntity.handle(_connection, sitePermissions)
    }

    /**
     * Returns the stored record for an exact origin match, or null when none exists. Since origin
     * is the primary key, at most one row can match.
     */
    public override suspend fun getSitePermissionsBy(origin: String): SitePermissionsEntity? {
      val _sql: String = "SELECT * FROM site_permissions WHERE origin=?"
      // The query only selects, so it uses a read-only connection and opens no transaction.
      return performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, origin)
          // Columns are found by name because the query uses SELECT *. A missing column throws
          // here, before any row is read.
          val _cursorIndexOfOrigin: Int = getColumnIndexOrThrow(_stmt, "origin")
          val _cursorIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
          val _cursorIndexOfNotification: Int = getColumnIndexOrThrow(_stmt, "notification")
          val _cursorIndexOfMicrophone: Int = getColumnIndexOrThrow(_stmt, "microphone")
          val _cursorIndexOfCamera: Int = getColumnIndexOrThrow(_stmt, "camera")
          val _cursorIndexOfBluetooth: Int = getColumnIndexOrThrow(_stmt, "bluetooth")
          val _cursorIndexOfLocalStorage: Int = getColumnIndexOrThrow(_stmt, "local_storage")
          val _cursorIndexOfAutoplayAudible: Int = getColumnIndexOrThrow(_stmt, "autoplay_audible")
          val _cursorIndexOfAutoplayInaudible: Int = getColumnIndexOrThrow(_stmt, "autoplay_inaudible")
          val _cursorIndexOfMediaKeySystemAccess: Int = getColumnIndexOrThrow(_stmt, "media_key_system_access")
          val _cursorIndexOfCrossOriginStorageAccess: Int = getColumnIndexOrThrow(_stmt, "cross_origin_storage_access")
          val _cursorIndexOfLocalDeviceAccess: Int = getColumnIndexOrThrow(_stmt, "local_device_access")
          val _cursorIndexOfLocalNetworkAccess: Int = getColumnIndexOrThrow(_stmt, "local_network_access")
          val _cursorIndexOfSavedAt: Int = getColumnIndexOrThrow(_stmt, "saved_at")
          // Only one step is taken. True means a row was found and is mapped below; false means no
          // row has this origin, so the result is null.
          val _result: SitePermissionsEntity?
          if (_stmt.step()) {
            val _tmpOrigin: String
            _tmpOrigin = _stmt.getText(_cursorIndexOfOrigin)
            val _tmpLocation: Long
            _tmpLocation = _stmt.getLong(_cursorIndexOfLocation)
            val _tmpLocation_1: Status
            // Each raw integer is read first and then converted. The two autoplay columns go
            // through toAutoplayStatus instead of toStatus.
            _tmpLocation_1 = __statusConverter.toStatus(_tmpLocation)
            val _tmpNotification: Long
            _tmpNotification = _stmt.getLong(_cursorIndexOfNotification)
            val _tmpNotification_1: Status
            _tmpNotification_1 = __statusConverter.toStatus(_tmpNotification)
            val _tmpMicrophone: Long
            _tmpMicrophone = _stmt.getLong(_cursorIndexOfMicrophone)
            val _tmpMicrophone_1: Status
            _tmpMicrophone_1 = __statusConverter.toStatus(_tmpMicrophone)
            val _tmpCamera: Long
            _tmpCamera = _stmt.getLong(_cursorIndexOfCamera)
            val _tmpCamera_1: Status
            _tmpCamera_1 = __statusConverter.toStatus(_tmpCamera)
            val _tmpBluetooth: Long
            _tmpBluetooth = _stmt.getLong(_cursorIndexOfBluetooth)
            val _tmpBluetooth_1: Status
            _tmpBluetooth_1 = __statusConverter.toStatus(_tmpBluetooth)
            val _tmpLocalStorage: Long
            _tmpLocalStorage = _stmt.getLong(_cursorIndexOfLocalStorage)
            val _tmpLocalStorage_1: Status
            _tmpLocalStorage_1 = __statusConverter.toStatus(_tmpLocalStorage)
            val _tmpAutoplayAudible: Long
            _tmpAutoplayAudible = _stmt.getLong(_cursorIndexOfAutoplayAudible)
            val _tmpAutoplayAudible_1: AutoplayStatus
            _tmpAutoplayAudible_1 = __statusConverter.toAutoplayStatus(_tmpAutoplayAudible)
            val _tmpAutoplayInaudible: Long
            _tmpAutoplayInaudible = _stmt.getLong(_cursorIndexOfAutoplayInaudible)
            val _tmpAutoplayInaudible_1: AutoplayStatus
            _tmpAutoplayInaudible_1 = __statusConverter.toAutoplayStatus(_tmpAutoplayInaudible)
            val _tmpMediaKeySystemAccess: Long
            _tmpMediaKeySystemAccess = _stmt.getLong(_cursorIndexOfMediaKeySystemAccess)
            val _tmpMediaKeySystemAccess_1: Status
            _tmpMediaKeySystemAccess_1 = __statusConverter.toStatus(_tmpMediaKeySystemAccess)
            val _tmpCrossOriginStorageAccess: Long
            _tmpCrossOriginStorageAccess = _stmt.getLong(_cursorIndexOfCrossOriginStorageAccess)
            val _tmpCrossOriginStorageAccess_1: Status
            _tmpCrossOriginStorageAccess_1 = __statusConverter.toStatus(_tmpCrossOriginStorageAccess)
            val _tmpLocalDeviceAccess: Long
            _tmpLocalDeviceAccess = _stmt.getLong(_cursorIndexOfLocalDeviceAccess)
            val _tmpLocalDeviceAccess_1: Status
            _tmpLocalDeviceAccess_1 = __statusConverter.toStatus(_tmpLocalDeviceAccess)
            val _tmpLocalNetworkAccess: Long
            _tmpLocalNetworkAccess = _stmt.getLong(_cursorIndexOfLocalNetworkAccess)
            val _tmpLocalNetworkAccess_1: Status
            _tmpLocalNetworkAccess_1 = __statusConverter.toStatus(_tmpLocalNetworkAccess)
            val _tmpSavedAt: Long
            _tmpSavedAt = _stmt.getLong(_cursorIndexOfSavedAt)
            // Constructor arguments follow the entity's column order, and savedAt stays a plain
            // Long.
            _result = SitePermissionsEntity(_tmpOrigin,_tmpLocation_1,_tmpNotification_1,_tmpMicrophone_1,_tmpCamera_1,_tmpBluetooth_1,_tmpLocalStorage_1,_tmpAutoplayAudible_1,_tmpAutoplayInaudible_1,_tmpMediaKeySystemAccess_1,_tmpCrossOriginStorageAccess_1,_tmpLocalDeviceAccess_1,_tmpLocalNetworkAccess_1,_tmpSavedAt)
          } else {
            _result = null
          }
          _result
        } finally {
          // Closing in finally releases the statement even when binding, column lookup or
          // conversion throws.
          _stmt.close()
        }
      }
    }

    /**
     * Exposes all records newest first, by saved_at, for paging; the returned source loads one
     * page at a time instead of the whole table.
     */
    public override fun getSitePermissionsPaged(): PagingSource<Int, SitePermissionsEntity> {
      val _sql: String = "SELECT * FROM site_permissions ORDER BY saved_at DESC"
      // The base query has no placeholders, so zero bind arguments are declared.
      val _statement: RoomSQLiteQuery = acquire(_sql, 0)
      // Passing the table name lets the source be invalidated when site_permissions changes. A
      // pager then reloads after inserts, updates or deletes made through this class.
      return object : LimitOffsetPagingSource<SitePermissionsEntity>(_statement, __db, "site_permissions") {
        // Called for each page with the base query wrapped in its limit-and-offset form. Each row
        // is mapped the same way as in the single lookup.
        protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<SitePermissionsEntity> = performSuspending(__db, true, false) { _connection ->
          val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
          // Applies the page query's own bindings to the newly prepared statement; this must
          // happen before the statement is stepped.
          limitOffsetQuery.getBindingFunction().invoke(_stmt)
          try {
            val _cursorIndexOfOrigin: Int = getColumnIndexOrThrow(_stmt, "origin")
            val _cursorIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
            val _cursorIndexOfNotification: Int = getColumnIndexOrThrow(_stmt, "notification")
            val _cursorIndexOfMicrophone: Int = getColumnIndexOrThrow(_stmt, "microphone")
            val _cursorIndexOfCamera: Int = getColumnIndexOrThrow(_stmt, "camera")
            val _cursorIndexOfBluetooth: Int = getColumnIndexOrThrow(_stmt, "bluetooth")
            val _cursorIndexOfLocalStorage: Int = getColumnIndexOrThrow(_stmt, "local_storage")
            val _cursorIndexOfAutoplayAudible: Int = getColumnIndexOrThrow(_stmt, "autoplay_audible")
            val _cursorIndexOfAutoplayInaudible: Int = getColumnIndexOrThrow(_stmt, "autoplay_inaudible")
            val _cursorIndexOfMediaKeySystemAccess: Int = getColumnIndexOrThrow(_stmt, "media_key_system_access")
            val _cursorIndexOfCrossOriginStorageAccess: Int = getColumnIndexOrThrow(_stmt, "cross_origin_storage_access")
            val _cursorIndexOfLocalDeviceAccess: Int = getColumnIndexOrThrow(_stmt, "local_device_access")
            val _cursorIndexOfLocalNetworkAccess: Int = getColumnIndexOrThrow(_stmt, "local_network_access")
            val _cursorIndexOfSavedAt: Int = getColumnIndexOrThrow(_stmt, "saved_at")
            val _result: MutableList<SitePermissionsEntity> = mutableListOf()
            // Every row the page query returns becomes one entity; a page beyond the last row
            // yields an empty list.
            while (_stmt.step()) {
              val _tmpOrigin: String = _stmt.getText(_cursorIndexOfOrigin)
              val _tmpLocation: Status = __statusConverter.toStatus(_stmt.getLong(_cursorIndexOfLocation))
              val _tmpNotification: Status = __statusConverter.toStatus(_stmt.getLong(_cursorIndexOfNotification))
              val _tmpMicrophone: Status = __statusConverter.toStatus(_stmt.getLong(_cursorIndexOfMicrophone))
              val _tmpCamera: Status = __statusConverter.toStatus(_stmt.getLong(_cursorIndexOfCamera))
              val _tmpBluetooth: Status = __statusConverter.toStatus(_stmt.getLong(_cursorIndexOfBluetooth))
              val _tmpLocalStorage: Status = __statusConverter.toStatus(_stmt.getLong(_cursorIndexOfLocalStorage))
              val _tmpAutoplayAudible: AutoplayStatus = __statusConverter.toAutoplayStatus(_stmt.getLong(_cursorIndexOfAutoplayAudible))
              val _tmpAutoplayInaudible: AutoplayStatus = __statusConverter.toAutoplayStatus(_stmt.getLong(_cursorIndexOfAutoplayInaudible))
              val _tmpMediaKeySystemAccess: Status = __statusConverter.toStatus(_stmt.getLong(_cursorIndexOfMediaKeySystemAccess))
              val _tmpCrossOriginStorageAccess: Status = __statusConverter.toStatus(_stmt.getLong(_cursorIndexOfCrossOriginStorageAccess))
              val _tmpLocalDeviceAccess: Status = __statusConverter.toStatus(_stmt.getLong(_cursorIndexOfLocalDeviceAccess))
              val _tmpLocalNetworkAccess: Status = __statusConverter.toStatus(_stmt.getLong(_cursorIndexOfLocalNetworkAccess))
              // Rows with equal saved_at have no defined order between them under SQL ordering
              // rules.
              val _tmpSavedAt: Long = _stmt.getLong(_cursorIndexOfSavedAt)
              val _item: SitePermissionsEntity = SitePermissionsEntity(_tmpOrigin,_tmpLocation,_tmpNotification,_tmpMicrophone,_tmpCamera,_tmpBluetooth,_tmpLocalStorage,_tmpAutoplayAudible,_tmpAutoplayInaudible,_tmpMediaKeySystemAccess,_tmpCrossOriginStorageAccess,_tmpLocalDeviceAccess,_tmpLocalNetworkAccess,_tmpSavedAt)
              _result.add(_item)
            }
            _result
          } finally {
            _stmt.close()
          }
        }
      }
    }

    /**
     * Empties the whole table in one statement inside a write transaction. Because the change
     * touches the tracked table, paging sources built above are invalidated.
     */
    public override suspend fun deleteAllSitePermissions(): Unit = performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM site_permissions"
      // A single step runs the DELETE; use closes the statement afterwards, even if stepping
      // throws.
      _connection.prepare(_sql).use { _stmt ->
        _stmt.step()
      }
    }
}
