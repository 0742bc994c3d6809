/*
 * Reads and writes the two tracker-count tables through a RoomDatabase: one row per date in
 * tracker_totals and one row per host in tracker_by_host. Each table gets an upsert adapter, built
 * once in init, that pairs an INSERT with an UPDATE keyed on the primary key. The suspend upsert
 * methods run that adapter on a writable connection inside a transaction. The two getters run a
 * read-only query by key and map at most one row back into an entity, or return null. Every method
 * goes through the shared __db, so the database must be open when they are called.
 */
package mozilla.components.feature.protection.dashboard.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("ktlint:standard:no-wildcard-imports")
public class TrackerDao_Impl(
  database: RoomDatabase,
) : TrackerDao {
  /**
   * Database handle passed to every performSuspending call; the DAO never opens a connection of
   * its own.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused for every upsertTotal call; holds the insert and update
   * statements for tracker_totals.
   */
  private val __upsertAdapterOfTrackerTotalEntity: EntityUpsertAdapter<TrackerTotalEntity>

  private val __upsertAdapterOfTrackerByHostEntity: EntityUpsertAdapter<TrackerByHostEntity>
  /**
   * Each upsert adapter pairs an insert half with an update half: on upsert the insert is tried
   * first, and the update runs only when the insert fails on an existing primary key.
   */
  init {
    this.__db = database
    this.__upsertAdapterOfTrackerTotalEntity = EntityUpsertAdapter<TrackerTotalEntity>(object : EntityInsertAdapter<TrackerTotalEntity>() {
      // Plain INSERT with no conflict clause, so a second row for the same date raises a
      // constraint error, which is what lets the upsert adapter fall through to the UPDATE below.
      protected override fun createQuery(): String = "INSERT INTO `tracker_totals` (`date`,`adCount`,`analyticsCount`,`socialCount`,`contentCount`,`cryptominingCount`,`fingerprintingCount`,`mozillaSocialCount`,`emailCount`,`scriptsAndSubResourcesCount`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      // Binds in the same order as the column list above, starting at 1; every Int count is
      // widened to Long because bindLong takes a 64-bit value.
      protected override fun bind(statement: SQLiteStatement, entity: TrackerTotalEntity) {
        statement.bindLong(1, entity.date)
        statement.bindLong(2, entity.adCount.toLong())
        statement.bindLong(3, entity.analyticsCount.toLong())
        statement.bindLong(4, entity.socialCount.toLong())
        statement.bindLong(5, entity.contentCount.toLong())
        statement.bindLong(6, entity.cryptominingCount.toLong())
        statement.bindLong(7, entity.fingerprintingCount.toLong())
        statement.bindLong(8, entity.mozillaSocialCount.toLong())
        statement.bindLong(9, entity.emailCount.toLong())
        statement.bindLong(10, entity.scriptsAndSubResourcesCount.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<TrackerTotalEntity>() {
      // Rewrites every column of the row whose date matches; date is also set, but to the same
      // value it is matched on, so the key never changes.
      protected override fun createQuery(): String = "UPDATE `tracker_totals` SET `date` = ?,`adCount` = ?,`analyticsCount` = ?,`socialCount` = ?,`contentCount` = ?,`cryptominingCount` = ?,`fingerprintingCount` = ?,`mozillaSocialCount` = ?,`emailCount` = ?,`scriptsAndSubResourcesCount` = ? WHERE `date` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: TrackerTotalEntity) {
        statement.bindLong(1, entity.date)
        statement.bindLong(2, entity.adCount.toLong())
        statement.bindLong(3, entity.analyticsCount.toLong())
        statement.bindLong(4, entity.socialCount.toLong())
        statement.bindLong(5, entity.contentCount.toLong())
        statement.bindLong(6, entity.cryptominingCount.toLong())
        statement.bindLong(7, entity.fingerprintingCount.toLong())
        statement.bindLong(8, entity.mozillaSocialCount.toLong())
        statement.bindLong(9, entity.emailCount.toLong())
        statement.bindLong(10, entity.scriptsAndSubResourcesCount.toLong())
        // Parameter 11 is the WHERE key, taken from the entity's own date, so an update only
        // touches that row: an entity with date 1700 rewrites the existing 1700 row and no other.
        statement.bindLong(11, entity.date)
      }
    })
    this.__upsertAdapterOfTrackerByHostEntity = EntityUpsertAdapter<TrackerByHostEntity>(object : EntityInsertAdapter<TrackerByHostEntity>() {
      // Same shape as the totals insert, but keyed by the host text instead of a date.
      protected override fun createQuery(): String = "INSERT INTO `tracker_by_host` (`host`,`adCount`,`analyticsCount`,`socialCount`,`contentCount`,`cryptominingCount`,`fingerprintingCount`,`mozillaSocialCount`,`emailCount`,`scriptsAndSubResourcesCount`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TrackerByHostEntity) {
        statement.bindText(1, entity.host)
        statement.bindLong(2, entity.adCount.toLong())
        statement.bindLong(3, entity.analyticsCount.toLong())
        statement.bindLong(4, entity.socialCount.toLong())
        statement.bindLong(5, entity.contentCount.toLong())
        statement.bindLong(6, entity.cryptominingCount.toLong())
        statement.bindLong(7, entity.fingerprintingCount.toLong())
        statement.bindLong(8, entity.mozillaSocialCount.toLong())
        statement.bindLong(9, entity.emailCount.toLong())
        statement.bindLong(10, entity.scriptsAndSubResourcesCount.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<TrackerByHostEntity>() {
      // Matches on host and sets it to the same value, so a host row keeps its key and only its
      // nine counts change.
      protected override fun createQuery(): String = "UPDATE `tracker_by_host` SET `host` = ?,`adCount` = ?,`analyticsCount` = ?,`socialCount` = ?,`contentCount` = ?,`cryptominingCount` = ?,`fingerprintingCount` = ?,`mozillaSocialCount` = ?,`emailCount` = ?,`scriptsAndSubResourcesCount` = ? WHERE `host` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: TrackerByHostEntity) {
        statement.bindText(1, entity.host)
        statement.bindLong(2, entity.adCount.toLong())
        statement.bindLong(3, entity.analyticsCount.toLong())
        statement.bindLong(4, entity.socialCount.toLong())
        statement.bindLong(5, entity.contentCount.toLong())
        statement.bindLong(6, entity.cryptominingCount.toLong())
        statement.bindLong(7, entity.fingerprintingCount.toLong())
        statement.bindLong(8, entity.mozillaSocialCount.toLong())
        statement.bindLong(9, entity.emailCount.toLong())
        statement.bindLong(10, entity.scriptsAndSubResourcesCount.toLong())
        // Host is bound twice, as the new value and as the WHERE key; both come from the same
        // entity field.
        statement.bindText(11, entity.host)
      }
    })
  }

  /**
   * Runs on a writable connection (second argument false) inside a transaction (third argument
   * true), so the insert attempt and any fallback update commit together. Calling twice with the
   * same date leaves one row holding the second call's counts; counts are replaced, not added.
   */
  public override suspend fun upsertTotal(tracker: TrackerTotalEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfTrackerTotalEntity.upsert(_connection, tracker)
  }

  /**
   * Same write-and-transaction mode as upsertTotal; a repeated host overwrites the earlier row's
   * counts instead of summing them.
   */
  public override suspend fun upsertByHost(tracker: TrackerByHostEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfTrackerByHostEntity.upsert(_connection, tracker)
  }

  /**
   * Read-only and outside a transaction. Returns null when no row has this date; since date is the
   * primary key, there is at most one match.
   */
  public override suspend fun getTotal(date: Long): TrackerTotalEntity? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM tracker_totals WHERE date = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // SQLite parameters are numbered from 1, and this query has only one.
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, date)
      // Indexes are looked up by name because SELECT * returns columns in table order; a missing
      // column throws here before any row is read.
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _columnIndexOfAdCount: Int = getColumnIndexOrThrow(_stmt, "adCount")
      val _columnIndexOfAnalyticsCount: Int = getColumnIndexOrThrow(_stmt, "analyticsCount")
      val _columnIndexOfSocialCount: Int = getColumnIndexOrThrow(_stmt, "socialCount")
      val _columnIndexOfContentCount: Int = getColumnIndexOrThrow(_stmt, "contentCount")
      val _columnIndexOfCryptominingCount: Int = getColumnIndexOrThrow(_stmt, "cryptominingCount")
      val _columnIndexOfFingerprintingCount: Int = getColumnIndexOrThrow(_stmt, "fingerprintingCount")
      val _columnIndexOfMozillaSocialCount: Int = getColumnIndexOrThrow(_stmt, "mozillaSocialCount")
      val _columnIndexOfEmailCount: Int = getColumnIndexOrThrow(_stmt, "emailCount")
      val _columnIndexOfScriptsAndSubResourcesCount: Int = getColumnIndexOrThrow(_stmt, "scriptsAndSubResourcesCount")
      val _result: TrackerTotalEntity?
      if (_stmt.step()) {
        val _tmpDate: Long
        _tmpDate = _stmt.getLong(_columnIndexOfDate)
        val _tmpAdCount: Int
        // Read as 64-bit and narrowed with toInt(), which keeps only the low 32 bits; a value
        // written by upsertTotal always fits, since it started as an Int.
        _tmpAdCount = _stmt.getLong(_columnIndexOfAdCount).toInt()
        val _tmpAnalyticsCount: Int
        _tmpAnalyticsCount = _stmt.getLong(_columnIndexOfAnalyticsCount).toInt()
        val _tmpSocialCount: Int
        _tmpSocialCount = _stmt.getLong(_columnIndexOfSocialCount).toInt()
        val _tmpContentCount: Int
        _tmpContentCount = _stmt.getLong(_columnIndexOfContentCount).toInt()
        val _tmpCryptominingCount: Int
        _tmpCryptominingCount = _stmt.getLong(_columnIndexOfCryptominingCount).toInt()
        val _tmpFingerprintingCount: Int
        _tmpFingerprintingCount = _stmt.getLong(_columnIndexOfFingerprintingCount).toInt()
        val _tmpMozillaSocialCount: Int
        _tmpMozillaSocialCount = _stmt.getLong(_columnIndexOfMozillaSocialCount).toInt()
        val _tmpEmailCount: Int
        _tmpEmailCount = _stmt.getLong(_columnIndexOfEmailCount).toInt()
        val _tmpScriptsAndSubResourcesCount: Int
        _tmpScriptsAndSubResourcesCount = _stmt.getLong(_columnIndexOfScriptsAndSubResourcesCount).toInt()
        // Arguments are positional: date first, then the nine counts in the order they were read
        // above.
        _result = TrackerTotalEntity(_tmpDate,_tmpAdCount,_tmpAnalyticsCount,_tmpSocialCount,_tmpContentCount,_tmpCryptominingCount,_tmpFingerprintingCount,_tmpMozillaSocialCount,_tmpEmailCount,_tmpScriptsAndSubResourcesCount)
      } else {
        _result = null
      }
      _result
    } finally {
      // Runs on every path, including when getColumnIndexOrThrow or a read throws, so the prepared
      // statement is always closed.
      _stmt.close()
    }
  }

  /**
   * Mirror of getTotal for tracker_by_host: looks the row up by exact host text and returns null
   * when it is absent.
   */
  public override suspend fun getByHost(host: String): TrackerByHostEntity? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM tracker_by_host WHERE host = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Bound as text and compared with SQLite's default BINARY collation, so the match is exact
      // and case-sensitive.
      _stmt.bindText(_argIndex, host)
      val _columnIndexOfHost: Int = getColumnIndexOrThrow(_stmt, "host")
      val _columnIndexOfAdCount: Int = getColumnIndexOrThrow(_stmt, "adCount")
      val _columnIndexOfAnalyticsCount: Int = getColumnIndexOrThrow(_stmt, "analyticsCount")
      val _columnIndexOfSocialCount: Int = getColumnIndexOrThrow(_stmt, "socialCount")
      val _columnIndexOfContentCount: Int = getColumnIndexOrThrow(_stmt, "contentCount")
      val _columnIndexOfCryptominingCount: Int = getColumnIndexOrThrow(_stmt, "cryptominingCount")
      val _columnIndexOfFingerprintingCount: Int = getColumnIndexOrThrow(_stmt, "fingerprintingCount")
      val _columnIndexOfMozillaSocialCount: Int = getColumnIndexOrThrow(_stmt, "mozillaSocialCount")
      val _columnIndexOfEmailCount: Int = getColumnIndexOrThrow(_stmt, "emailCount")
      val _columnIndexOfScriptsAndSubResourcesCount: Int = getColumnIndexOrThrow(_stmt, "scriptsAndSubResourcesCount")
      val _result: TrackerByHostEntity?
      if (_stmt.step()) {
        val _tmpHost: String
        // host is declared TEXT NOT NULL in the table, so a row that exists always yields a
        // non-null string here.
        _tmpHost = _stmt.getText(_columnIndexOfHost)
        val _tmpAdCount: Int
        _tmpAdCount = _stmt.getLong(_columnIndexOfAdCount).toInt()
        val _tmpAnalyticsCount: Int
        _tmpAnalyticsCount = _stmt.getLong(_columnIndexOfAnalyticsCount).toInt()
        val _tmpSocialCount: Int
        _tmpSocialCount = _stmt.getLong(_columnIndexOfSocialCount).toInt()
        val _tmpContentCount: Int
        _tmpContentCount = _stmt.getLong(_columnIndexOfContentCount).toInt()
        val _tmpCryptominingCount: Int
        _tmpCryptominingCount = _stmt.getLong(_columnIndexOfCryptominingCount).toInt()
        val _tmpFingerprintingCount: Int
        _tmpFingerprintingCount = _stmt.getLong(_columnIndexOfFingerprintingCount).toInt()
        val _tmpMozillaSocialCount: Int
        _tmpMozillaSocialCount = _stmt.getLong(_columnIndexOfMozillaSocialCount).toInt()
        val _tmpEmailCount: Int
        _tmpEmailCount = _stmt.getLong(_columnIndexOfEmailCount).toInt()
        val _tmpScriptsAndSubResourcesCount: Int
        _tmpScriptsAndSubResourcesCount = _stmt.getLong(_columnIndexOfScriptsAndSubResourcesCount).toInt()
        _result = TrackerByHostEntity(_tmpHost,_tmpAdCount,_tmpAnalyticsCount,_tmpSocialCount,_tmpContentCount,_tmpCryptominingCount,_tmpFingerprintingCount,_tmpMozillaSocialCount,_tmpEmailCount,_tmpScriptsAndSubResourcesCount)
      } else {
        _result = null
      }
      _result
    } finally {
      // Closed in finally for the same reason as in getTotal.
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Empty because every column maps to a Long, Int or String; TrackersDatabase_Impl reads this
     * list when it registers converters for the DAO.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
