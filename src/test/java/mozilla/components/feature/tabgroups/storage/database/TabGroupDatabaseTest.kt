/*
 * Opens the tab group database file by name twice and checks each time that it gives the generated
 * DAO and exactly two stored_ tables. The second open reuses the file from the first, so reopening
 * must neither fail nor change the schema.
 */
package mozilla.components.feature.tabgroups.storage.database

import androidx.room.Room
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TabGroupDatabaseTest {
    @Test
    fun `tab group database opens with its schema and reopens`() {
        val context = RuntimeEnvironment.getApplication()
        repeat(2) {
            val db = Room.databaseBuilder(context, TabGroupDatabase::class.java, "tab_groups").allowMainThreadQueries().build()
            assertTrue(db.tabGroupOperationsDao() is TabGroupOperationsDao_Impl)
            // The filter leaves out SQLite's and Room's own tables, and ordering by name makes the
            // list comparison stable.
            val tables = db.openHelper.readableDatabase.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name LIKE 'stored_%' ORDER BY name")
                .use { c -> buildList { while (c.moveToNext()) add(c.getString(0)) } }
            assertEquals(listOf("stored_tab_group_assignments", "stored_tab_groups"), tables)
            db.close()
        }
    }
}
