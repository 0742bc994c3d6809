/*
 * Checks that the storage opens the shared site permissions database on its first call and that a
 * second storage gets that same instance. After each test the instance is closed and cleared so
 * that the next test starts without one.
 */
package mozilla.components.feature.sitepermissions

import kotlinx.coroutines.runBlocking
import mozilla.components.feature.sitepermissions.db.SitePermissionsDatabase
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OnDiskSitePermissionsStorageTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun closeDatabase() {
        SitePermissionsDatabase.instance?.close()
        // Clearing the field makes the next use open a new database instead of reusing the closed
        // one.
        SitePermissionsDatabase.instance = null
    }

    @Test
    fun `the storage opens one shared site permissions database on first use`() = runBlocking {
        val storage = OnDiskSitePermissionsStorage(context)
        // This call only serves to make the storage open the database; deleting everything needs
        // no data to be present first.
        storage.deleteAllSitePermissions()

        val database = SitePermissionsDatabase.instance!!
        assertTrue(database.isOpen)
        assertSame(database, OnDiskSitePermissionsStorage(context).databaseInitializer())
    }
}
