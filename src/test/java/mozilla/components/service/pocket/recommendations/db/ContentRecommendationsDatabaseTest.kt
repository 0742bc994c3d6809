/*
 * Fills an in-memory recommendations database with raw SQL. It checks that after a clear and a new
 * insert only the new row reads back through the DAO, and that deleting sponsored content also
 * removes its impressions.
 */
package mozilla.components.service.pocket.recommendations.db

import androidx.room.Room
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContentRecommendationsDatabaseTest {
    @Test
    fun `cached recommendations are replaced and read back, sponsored impressions go with their content`() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ContentRecommendationsDatabase::class.java)
            .allowMainThreadQueries().build()
        val sql = db.openHelper.writableDatabase
        // The positional insert must follow the table's column order. Only the id, the URL, one
        // nullable column and a 0/1 flag are bound.
        val insert = "INSERT INTO content_recommendations VALUES (?, 's', ?, 't', 'e', ?, 'p', ?, 'i', 3, 2, 5, 0)"
        sql.execSQL(insert, arrayOf("old", "https://old.example", "news", 0))
        // clearAllTables empties every table, so the old row is gone before the new one goes in.
        db.clearAllTables()
        sql.execSQL(insert, arrayOf("new", "https://new.example", null, 1))
        // The null stays null, and the bound 1 reads back as true.
        assertEquals(
            listOf(ContentRecommendationEntity("new", "s", "https://new.example", "t", "e", null, "p", true, "i", 3, 2, 5, 0)),
            db.contentRecommendationsDao().getContentRecommendations(),
        )

        sql.execSQL("INSERT INTO sponsored_content VALUES ('https://ad.example', 't', 'c', 'i', 'm', 'd', 'e', 's', 'b', 1, 2, 3)")
        sql.execSQL("INSERT INTO sponsored_content_impressions (url, impressionDateInSeconds) VALUES ('https://ad.example', 10)")
        // Deleting the content row also removes its impression, so the count below is 0.
        sql.execSQL("DELETE FROM sponsored_content")
        sql.query("SELECT COUNT(*) FROM sponsored_content_impressions").use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
        db.close()
    }
}
