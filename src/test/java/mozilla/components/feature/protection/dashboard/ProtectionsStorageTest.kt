package mozilla.components.feature.protection.dashboard

import kotlinx.coroutines.runBlocking
import mozilla.components.feature.protection.dashboard.db.TrackerTotalEntity
import mozilla.components.feature.protection.dashboard.db.TrackersDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProtectionsStorageTest {
    @After
    fun closeDatabase() {
        TrackersDatabase.instance?.close()
        TrackersDatabase.instance = null
    }

    @Test
    fun `the storage reads the totals kept in the shared trackers database`() = runBlocking {
        val storage = ProtectionsStorage(RuntimeEnvironment.getApplication())
        val total = TrackerTotalEntity(20240101, 3, 2, 1, 0, 0, 4, 0, 0, 5)
        (storage.database.value as TrackersDatabase).trackerDao().upsertTotal(total)

        assertEquals(total, storage.getTrackersTotal(20240101))
        assertEquals(storage.database.value, TrackersDatabase.instance)
    }
}
