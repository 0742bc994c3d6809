/*
 * Stores crash records in the `crashes` table and reads them back, each paired with its matching
 * rows from `reports`. insertCrash binds every CrashEntity field through the insert adapter built
 * in init. On the way in, the enum is turned into its name, and the tag map and breadcrumb list
 * are turned into JSON with the shared Converter serializers; getCrashesWithReports reverses the
 * same conversions on the way out. The read makes two passes over one statement. The first pass
 * collects every crash uuid as a map key, then one IN query fills a report list per key, and the
 * second pass builds the results.
 */
package mozilla.components.lib.crash.db

import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.serialization.json.Json

internal class CrashDao_Impl(
    __db: RoomDatabase,
) : CrashDao {
    private val __db: RoomDatabase

    /**
     * The insert path encodes and the read path decodes with this one instance's mapSerializer and
     * listSerializer, so the JSON written and the JSON expected always use the same serializers.
     */
    private val __converter: Converter = Converter()

    private val __insertAdapterOfCrashEntity: EntityInsertAdapter<CrashEntity>

    init {
        this.__db = __db
        this.__insertAdapterOfCrashEntity =
            object : EntityInsertAdapter<CrashEntity>() {
                // This column order fixes the 1-based indexes used in bind below. Adding a column
                // means changing this list, the placeholder count and every later index together.
                // OR ABORT makes an insert whose uuid (the primary key) already exists fail with a
                // constraint error instead of replacing the row.
                protected override fun createQuery(): String = "INSERT OR ABORT INTO `crashes` (`crashType`,`uuid`,`runtime_tags`,`breadcrumbs`,`created_at`,`stacktrace`,`throwable`,`minidumpPath`,`processVisibility`,`processType`,`extrasPath`,`remoteType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: CrashEntity,
                ) {
                    // The enum is stored by name. getCrashesWithReports maps these same two
                    // strings back and throws on anything else, so a new CrashType needs a branch
                    // in both places.
                    val _tmp: String =
                        when (entity.crashType) {
                            CrashType.NATIVE -> "NATIVE"
                            CrashType.UNCAUGHT -> "UNCAUGHT"
                        }
                    statement.bindText(1, _tmp)
                    statement.bindText(2, entity.uuid)
                    val _tmp_1: Map<String, String> = entity.runtimeTags
                    // runtimeTags is non-null and is always written as JSON text. For example, a
                    // map with key "a" and value "b" becomes {"a":"b"}, and an empty map becomes
                    // {}, which is also the column default.
                    statement.bindText(3, Json.encodeToString<Map<String, String>>(__converter.mapSerializer, _tmp_1))
                    val _tmp_2: List<String>? = entity.breadcrumbs
                    // A null breadcrumb list is stored as SQL NULL rather than JSON text, so the
                    // reader's isNull check can restore it as null. An empty list is stored as []
                    // and stays distinct from null.
                    val _tmp_3: String? =
                        _tmp_2
                            ?.let { _tmp_2 ->
                                Json.encodeToString<List<String>>(
                                    __converter.listSerializer,
                                    _tmp_2,
                                )
                            }
                    if (_tmp_3 == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindText(4, _tmp_3)
                    }
                    // createdAt is bound as a raw Long, and getCrashesWithReports sorts on this
                    // column with the newest first.
                    statement.bindLong(5, entity.createdAt)
                    statement.bindText(6, entity.stacktrace)
                    val _tmp_4: ByteArray? = entity.throwableData
                    // Each nullable field from here on follows one pattern: null binds SQL NULL,
                    // and any other value is bound at its fixed index from the column list above.
                    if (_tmp_4 == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindBlob(7, _tmp_4)
                    }
                    val _tmp_5: String? = entity.minidumpPath
                    if (_tmp_5 == null) {
                        statement.bindNull(8)
                    } else {
                        statement.bindText(8, _tmp_5)
                    }
                    val _tmp_6: String? = entity.processVisibility
                    if (_tmp_6 == null) {
                        statement.bindNull(9)
                    } else {
                        statement.bindText(9, _tmp_6)
                    }
                    val _tmp_7: String? = entity.processType
                    if (_tmp_7 == null) {
                        statement.bindNull(10)
                    } else {
                        statement.bindText(10, _tmp_7)
                    }
                    val _tmp_8: String? = entity.extrasPath
                    if (_tmp_8 == null) {
                        statement.bindNull(11)
                    } else {
                        statement.bindText(11, _tmp_8)
                    }
                    val _tmp_9: String? = entity.remoteType
                    if (_tmp_9 == null) {
                        statement.bindNull(12)
                    } else {
                        statement.bindText(12, _tmp_9)
                    }
                }
            }
    }

    /**
     * performBlocking gets a writable connection (read-only false) and runs the insert inside a
     * transaction, blocking the calling thread. An insert with a duplicate uuid aborts, and the
     * exception reaches the caller.
     */
    public override fun insertCrash(crash: CrashEntity): Unit = performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfCrashEntity.insert(_connection, crash)
    }

    /**
     * Only the `crashes` table is cleared here; rows in `reports` are not touched by this call.
     */
    public override fun deleteAll() {
        performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM crashes")
            // The finally block closes the statement even if step throws.
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Appends to each list in _map the reports whose crash_uuid equals that key. Keys without
     * reports keep their empty list. The lists are changed in place, so the caller reads the
     * results through the map it passed in.
     */
    private fun __fetchRelationshipreportsAsmozillaComponentsLibCrashDbReportEntity(
        _connection: SQLiteConnection,
        _map: ArrayMap<String, MutableList<ReportEntity>>,
    ) {
        val __mapKeySet: Set<String> = _map.keys
        if (_map.isEmpty()) {
            return
        }
        // Split large key sets into chunks to stay within SQLite's bind variable limit.
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                __fetchRelationshipreportsAsmozillaComponentsLibCrashDbReportEntity(
                    _connection,
                    _tmpMap,
                )
                Unit
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`crash_uuid`,`service_id`,`report_id` FROM `reports` WHERE `crash_uuid` IN (")
        val _inputSize: Int = __mapKeySet.size
        // appendPlaceholders writes one ? per key, so three keys give IN (?,?,?). The loop below
        // binds the keys in the same set iteration order, starting at index 1.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item: String in __mapKeySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // If the result has no crash_uuid column, no row can be matched and every list stays
            // empty. Returning here still runs the finally block that closes the statement.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "crash_uuid")
            if (_itemKeyIndex == -1) {
                return
            }
            // These fixed indexes follow the column order of the SELECT built above, so reordering
            // that column list means changing them too.
            val _cursorIndexOfId: Int = 0
            val _cursorIndexOfCrashUuid: Int = 1
            val _cursorIndexOfServiceId: Int = 2
            val _cursorIndexOfReportId: Int = 3
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                // A row whose crash_uuid is not a key in this map is skipped.
                val _tmpRelation: MutableList<ReportEntity> = _map.get(_tmpKey) ?: continue
                val _item_1: ReportEntity
                // A NULL id is kept as null rather than read as 0.
                val _tmpId: Long?
                if (_stmt.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _stmt.getLong(_cursorIndexOfId)
                }
                val _tmpCrashUuid: String
                _tmpCrashUuid = _stmt.getText(_cursorIndexOfCrashUuid)
                val _tmpServiceId: String
                _tmpServiceId = _stmt.getText(_cursorIndexOfServiceId)
                val _tmpReportId: String
                _tmpReportId = _stmt.getText(_cursorIndexOfReportId)
                _item_1 = ReportEntity()
                _item_1.id = _tmpId
                _item_1.crashUuid = _tmpCrashUuid
                _item_1.serviceId = _tmpServiceId
                _item_1.reportId = _tmpReportId
                _tmpRelation.add(_item_1)
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns LiveData that reruns the query whenever the invalidation tracker reports a change to
     * `crashes` or `reports`; false means the query runs outside a transaction. Crashes come
     * newest first, and each one is paired with its report list, which is empty when the crash has
     * no reports.
     */
    public override fun getCrashesWithReports(): LiveData<List<CrashWithReports>> {
        val _sql: String = "SELECT * FROM crashes ORDER BY created_at DESC"
        return __db.invalidationTracker.createLiveData(arrayOf("reports", "crashes"), false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfCrashType: Int = getColumnIndexOrThrow(_stmt, "crashType")
                val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
                val _columnIndexOfRuntimeTags: Int = getColumnIndexOrThrow(_stmt, "runtime_tags")
                val _columnIndexOfBreadcrumbs: Int = getColumnIndexOrThrow(_stmt, "breadcrumbs")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
                val _columnIndexOfStacktrace: Int = getColumnIndexOrThrow(_stmt, "stacktrace")
                val _columnIndexOfThrowableData: Int = getColumnIndexOrThrow(_stmt, "throwable")
                val _columnIndexOfMinidumpPath: Int = getColumnIndexOrThrow(_stmt, "minidumpPath")
                val _columnIndexOfProcessVisibility: Int = getColumnIndexOrThrow(_stmt, "processVisibility")
                val _columnIndexOfProcessType: Int = getColumnIndexOrThrow(_stmt, "processType")
                val _columnIndexOfExtrasPath: Int = getColumnIndexOrThrow(_stmt, "extrasPath")
                val _columnIndexOfRemoteType: Int = getColumnIndexOrThrow(_stmt, "remoteType")
                val _collectionReports: ArrayMap<String, MutableList<ReportEntity>> = ArrayMap()
                // The first pass only records each uuid as a key with an empty list. containsKey
                // keeps a single list per key even if a uuid repeats.
                while (_stmt.step()) {
                    val _tmpKey: String
                    _tmpKey = _stmt.getText(_columnIndexOfUuid)
                    if (!_collectionReports.containsKey(_tmpKey)) {
                        _collectionReports.put(_tmpKey, ArrayList())
                    }
                }
                // reset rewinds the statement so the second pass reads the same rows from the
                // start.
                _stmt.reset()
                // All report lists are filled before any result is built, so each CrashWithReports
                // receives a complete list.
                __fetchRelationshipreportsAsmozillaComponentsLibCrashDbReportEntity(_connection, _collectionReports)
                val _result: MutableList<CrashWithReports> = ArrayList()
                while (_stmt.step()) {
                    val _item: CrashWithReports
                    val _tmpCrash: CrashEntity
                    val _tmpCrashType: CrashType
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfCrashType)
                    // This reverses the name encoding in bind. A stored name outside these two
                    // throws, and the whole query fails instead of skipping that row.
                    _tmpCrashType =
                        when (_tmp) {
                            "NATIVE" -> CrashType.NATIVE
                            "UNCAUGHT" -> CrashType.UNCAUGHT
                            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_tmp")
                        }
                    val _tmpUuid: String
                    _tmpUuid = _stmt.getText(_columnIndexOfUuid)
                    val _tmpRuntimeTags: Map<String, String>
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfRuntimeTags)
                    // Decodes the JSON text written by insertCrash; text that is not a valid
                    // string map makes decodeFromString throw.
                    _tmpRuntimeTags =
                        Json.decodeFromString<Map<String, String>>(
                            __converter.mapSerializer,
                            _tmp_1,
                        )
                    val _tmpBreadcrumbs: List<String>?
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfBreadcrumbs)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfBreadcrumbs)
                    }
                    // A NULL column stays null here and does not become an empty list.
                    _tmpBreadcrumbs =
                        _tmp_2?.let {
                            Json.decodeFromString<List<String>>(
                                __converter.listSerializer,
                                it,
                            )
                        }
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                    val _tmpStacktrace: String
                    _tmpStacktrace = _stmt.getText(_columnIndexOfStacktrace)
                    val _tmpThrowableData: ByteArray?
                    if (_stmt.isNull(_columnIndexOfThrowableData)) {
                        _tmpThrowableData = null
                    } else {
                        _tmpThrowableData = _stmt.getBlob(_columnIndexOfThrowableData)
                    }
                    val _tmpMinidumpPath: String?
                    if (_stmt.isNull(_columnIndexOfMinidumpPath)) {
                        _tmpMinidumpPath = null
                    } else {
                        _tmpMinidumpPath = _stmt.getText(_columnIndexOfMinidumpPath)
                    }
                    val _tmpProcessVisibility: String?
                    if (_stmt.isNull(_columnIndexOfProcessVisibility)) {
                        _tmpProcessVisibility = null
                    } else {
                        _tmpProcessVisibility = _stmt.getText(_columnIndexOfProcessVisibility)
                    }
                    val _tmpProcessType: String?
                    if (_stmt.isNull(_columnIndexOfProcessType)) {
                        _tmpProcessType = null
                    } else {
                        _tmpProcessType = _stmt.getText(_columnIndexOfProcessType)
                    }
                    val _tmpExtrasPath: String?
                    if (_stmt.isNull(_columnIndexOfExtrasPath)) {
                        _tmpExtrasPath = null
                    } else {
                        _tmpExtrasPath = _stmt.getText(_columnIndexOfExtrasPath)
                    }
                    val _tmpRemoteType: String?
                    if (_stmt.isNull(_columnIndexOfRemoteType)) {
                        _tmpRemoteType = null
                    } else {
                        _tmpRemoteType = _stmt.getText(_columnIndexOfRemoteType)
                    }
                    _tmpCrash =
                        CrashEntity(
                            crashType = _tmpCrashType,
                            uuid = _tmpUuid,
                            runtimeTags = _tmpRuntimeTags,
                            breadcrumbs = _tmpBreadcrumbs,
                            createdAt = _tmpCreatedAt,
                            stacktrace = _tmpStacktrace,
                            throwableData = _tmpThrowableData,
                            minidumpPath = _tmpMinidumpPath,
                            processVisibility = _tmpProcessVisibility,
                            processType = _tmpProcessType,
                            extrasPath = _tmpExtrasPath,
                            remoteType = _tmpRemoteType,
                        )
                    val _tmpReportsCollection: MutableList<ReportEntity>
                    val _tmpKey_1: String
                    _tmpKey_1 = _stmt.getText(_columnIndexOfUuid)
                    // getValue cannot miss, because the first pass added a key for every uuid this
                    // statement returns.
                    _tmpReportsCollection = _collectionReports.getValue(_tmpKey_1)
                    // The list passed here is the same object the relationship fetch filled.
                    _item = CrashWithReports(_tmpCrash, _tmpReportsCollection)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }
}
