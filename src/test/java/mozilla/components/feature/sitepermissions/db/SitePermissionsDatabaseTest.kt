/*
 * Exercises the site permissions DAO on an in-memory Room database: insert keyed by origin,
 * lookup, update, paging from the newest savedAt down, single delete and delete all. A second test
 * writes a version 1 file by hand with only origin, location and saved_at, opens it through Room
 * with the migrations from 1 to 9, and checks that the old values survive and the added columns
 * get their defaults.
 */
package mozilla.components.feature.sitepermissions.db

import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteDatabase
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult.Page
import androidx.room.Room
import kotlinx.coroutines.runBlocking
import mozilla.components.concept.engine.permission.SitePermissions.AutoplayStatus
import mozilla.components.concept.engine.permission.SitePermissions.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SitePermissionsDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Only origin, savedAt and camera vary; every other permission is fixed, so two calls with the
     * same arguments give equal entities.
     */
    private fun entity(origin: String, savedAt: Long, camera: Status = Status.ALLOWED) = SitePermissionsEntity(
        origin, Status.BLOCKED, Status.NO_DECISION, Status.ALLOWED, camera, Status.BLOCKED, Status.ALLOWED,
        AutoplayStatus.ALLOWED, AutoplayStatus.BLOCKED, Status.BLOCKED, Status.ALLOWED, Status.NO_DECISION,
        Status.BLOCKED, savedAt,
    )

    @Test
    fun `permissions are inserted once, read, updated, paged newest first and deleted`() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(context, SitePermissionsDatabase::class.java).build()
        val dao = db.sitePermissionsDao()
        (1L..5L).forEach { dao.insert(entity("https://s$it.example", it)) }
        // Inserting an origin that already exists throws a constraint error instead of replacing
        // the row.
        runCatching { dao.insert(entity("https://s1.example", 9)) }.let { assert(it.exceptionOrNull() is SQLiteConstraintException) }
        // The row with savedAt 1 is still there, so the failed insert left it unchanged.
        assertEquals(entity("https://s1.example", 1), dao.getSitePermissionsBy("https://s1.example"))

        // The update finds the row by its origin and overwrites camera.
        dao.update(entity("https://s1.example", 1, camera = Status.BLOCKED))
        assertEquals(Status.BLOCKED, dao.getSitePermissionsBy("https://s1.example")!!.camera)

        val source = dao.getSitePermissionsPaged()
        // With no key and a page size of 2, the first page holds the two newest rows, with savedAt
        // 5 and 4.
        val first = source.load(LoadParams(null, 2)) as Page
        assertEquals(listOf(5L, 4L), first.data.map { it.savedAt })
        // Key 4 works as an offset: of 5 rows, skipping 4 leaves only savedAt 1.
        val last = source.load(LoadParams(4, 2)) as Page
        assertEquals(listOf(1L), last.data.map { it.savedAt })
        // prevKey is 4 minus the page size of 2, and nextKey is null because no rows remain.
        assertEquals(2, last.prevKey)
        assertNull(last.nextKey)
        // The first page's nextKey, 2, is the offset just after its two rows.
        assertEquals(2, first.nextKey)

        // Delete matches on origin only: this entity has savedAt 0 instead of 2, yet the row is
        // removed.
        dao.deleteSitePermissions(entity("https://s2.example", 0))
        assertNull(dao.getSitePermissionsBy("https://s2.example"))
        dao.deleteAllSitePermissions()
        assertEquals(0, (dao.getSitePermissionsPaged().load(LoadParams(null, 10)) as Page).data.size)
        db.close()
    }

    @Test
    fun `migrations add the missing permission columns to a version 1 table`() = runBlocking {
        // Room opens the database by name from this path, so the hand-made file must sit here. The
        // parent directories are created so SQLite can make the file.
        val file = context.getDatabasePath("site_permissions_database").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE site_permissions (origin TEXT NOT NULL, location INTEGER NOT NULL, saved_at INTEGER NOT NULL, PRIMARY KEY(origin))")
            it.execSQL("INSERT INTO site_permissions VALUES ('https://old.example', 1, 7)")
            // user_version 1 makes Room see the file as version 1 and apply the registered
            // migrations instead of creating a new schema.
            it.version = 1
        }
        val db = Room.databaseBuilder(context, SitePermissionsDatabase::class.java, "site_permissions_database")
            .addMigrations(
                Migrations.migration_1_2, Migrations.migration_2_3, Migrations.migration_3_4, Migrations.migration_4_5,
                Migrations.migration_5_6, Migrations.migration_6_7, Migrations.migration_7_8, Migrations.migration_8_9,
            ).build()
        val old = db.sitePermissionsDao().getSitePermissionsBy("https://old.example")!!
        // The stored integer 1 reads back as ALLOWED, and saved_at 7 survives below.
        assertEquals(Status.ALLOWED, old.location)
        // Columns added by the migrations take their defaults: NO_DECISION for localNetworkAccess
        // and BLOCKED for autoplayAudible.
        assertEquals(Status.NO_DECISION, old.localNetworkAccess)
        assertEquals(AutoplayStatus.BLOCKED, old.autoplayAudible)
        assertEquals(7L, old.savedAt)
        db.close()
    }
}
