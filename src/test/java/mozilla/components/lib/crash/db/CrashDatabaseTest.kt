/*
 * Tests the crash DAO on an in-memory database and on a file, and defines await, which observes a
 * LiveData while pumping the main looper until a value passes a check. The first test stores two
 * crashes, links a report to one of them with raw SQL, and checks newest-first order, nullable
 * breadcrumbs, the tag map and type, and the report lists. The second test writes a version 1 file
 * and lets Room bring it up to the current schema.
 */
package mozilla.components.lib.crash.db

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.room.Room
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CrashDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Only uuid, the time and breadcrumbs vary; every crash is NATIVE with the tags k to v.
     */
    private fun crash(uuid: String, at: Long, crumbs: List<String>?) = CrashEntity(
        CrashType.NATIVE, uuid, mapOf("k" to "v"), crumbs, at, "trace", byteArrayOf(1), "/dump", null, null, null, null,
    )

    @Test
    fun `crashes are stored, listed newest first with their reports, and deleted`() {
        val db = Room.inMemoryDatabaseBuilder(context, CrashDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.crashDao()
        dao.insertCrash(crash("a", 1, null))
        dao.insertCrash(crash("b", 2, listOf("tap")))
        // The report row is written with raw SQL and linked to crash a through crash_uuid.
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO reports (crash_uuid, service_id, report_id) VALUES (?, ?, ?)", arrayOf("a", "svc", "r1"),
        )
        // Waits until both crashes are listed, since LiveData delivers query results
        // asynchronously.
        val list = dao.getCrashesWithReports().await { it.size == 2 }
        // b, with time 2, comes before a, with time 1.
        assertEquals(listOf("b", "a"), list.map { it.crash.uuid })
        assertEquals(listOf("tap"), list[0].crash.breadcrumbs)
        // Breadcrumbs stored as null come back as null, not as an empty list.
        assertNull(list[1].crash.breadcrumbs)
        assertEquals(mapOf("k" to "v"), list[1].crash.runtimeTags)
        assertEquals(CrashType.NATIVE, list[1].crash.crashType)
        assertEquals(listOf("r1"), list[1].reports.map { it.reportId })
        // A crash with no report rows gets an empty list.
        assertEquals(0, list[0].reports.size)

        dao.deleteAll()
        // Waits for the empty list, because a stale list from before the delete could arrive
        // first.
        assertEquals(0, dao.getCrashesWithReports().await { it.isEmpty() }.size)
        db.close()
    }

    @Test
    fun `auto migrations bring a version 1 store to version 5`() {
        val file = context.getDatabasePath("crashes.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE crashes (uuid TEXT NOT NULL, stacktrace TEXT NOT NULL, throwable BLOB, created_at INTEGER NOT NULL, PRIMARY KEY(uuid))")
            it.execSQL("INSERT INTO crashes VALUES ('old', 'trace', NULL, 5)")
            // user_version 1 makes Room upgrade the file instead of creating a new schema.
            it.version = 1
        }
        val db = Room.databaseBuilder(context, CrashDatabase::class.java, "crashes.db").allowMainThreadQueries().build()
        val old = db.crashDao().getCrashesWithReports().await { it.isNotEmpty() }.single()
        // Columns added after version 1 take defaults: type UNCAUGHT, an empty tag map and a null
        // minidump path.
        assertEquals(CrashType.UNCAUGHT, old.crash.crashType)
        assertEquals(emptyMap<String, String>(), old.crash.runtimeTags)
        assertNull(old.crash.minidumpPath)
        db.close()
    }
}

/**
 * Observes forever, then up to 500 times idles the main looper, tests the latest value and sleeps
 * 10 ms, so it gives up after about 5 s and fails with the last value seen. The finally block
 * removes the observer on every exit, including an early return.
 */
internal fun <T> LiveData<T>.await(until: (T) -> Boolean): T {
    var last: T? = null
    val observer = Observer<T> { last = it }
    observeForever(observer)
    try {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // Because repeat is inline, this return leaves await itself with the matching value.
            last?.let { if (until(it)) return it }
            Thread.sleep(10)
        }
        error("no matching value, last: $last")
    } finally {
        removeObserver(observer)
    }
}
