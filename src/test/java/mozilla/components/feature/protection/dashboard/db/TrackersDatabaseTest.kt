/*
 * Checks, on an in-memory Room database, that upserting tracker totals keyed by day and per-host
 * counts keyed by host replaces the existing row, rather than adding a second row or summing the
 * counts.
 */
package mozilla.components.feature.protection.dashboard.db

import androidx.room.Room
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TrackersDatabaseTest {
    @Test
    fun `upserts keep one row per day and per host, replacing the counts`() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TrackersDatabase::class.java).build()
        val dao = db.trackerDao()
        dao.upsertTotal(TrackerTotalEntity(100, 1, 2, 3, 4, 5, 6, 7, 8, 9))
        // This is the same key, 100, as the line above, so the whole row is replaced: the counts
        // become 10,0,…,1, not sums such as 11 or 2.
        dao.upsertTotal(TrackerTotalEntity(100, 10, 0, 0, 0, 0, 0, 0, 0, 1))
        dao.upsertTotal(TrackerTotalEntity(101, 2, 0, 0, 0, 0, 0, 0, 0, 0))
        assertEquals(TrackerTotalEntity(100, 10, 0, 0, 0, 0, 0, 0, 0, 1), dao.getTotal(100))
        assertEquals(2, dao.getTotal(101)!!.adCount)
        // A key with no row reads as null.
        assertNull(dao.getTotal(102))

        dao.upsertByHost(TrackerByHostEntity("ads.example", 1, 1, 1, 1, 1, 1, 1, 1, 1))
        dao.upsertByHost(TrackerByHostEntity("ads.example", 4, 0, 0, 0, 0, 0, 0, 0, 0))
        assertEquals(TrackerByHostEntity("ads.example", 4, 0, 0, 0, 0, 0, 0, 0, 0), dao.getByHost("ads.example"))
        // Host lookup is case-sensitive, so ADS.example finds nothing.
        assertNull(dao.getByHost("ADS.example"))
        db.close()
    }
}
