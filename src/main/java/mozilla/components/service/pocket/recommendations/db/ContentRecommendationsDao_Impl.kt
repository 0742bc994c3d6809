/*
 * Reads every stored content recommendation from the content_recommendations table and turns each
 * row into a ContentRecommendationEntity. The implementation keeps the RoomDatabase passed to its
 * constructor and hands the query to performSuspending, which supplies a SQLiteConnection to an
 * inner function object. That function prepares the statement, looks up column positions once,
 * steps through the rows, and always closes the statement before returning.
 */
package mozilla.components.service.pocket.recommendations.db

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal class ContentRecommendationsDao_Impl(
    __db: RoomDatabase,
) : ContentRecommendationsDao {
    /**
     * Database the query runs against; it is set once in the init block and used only to obtain a
     * connection for the query.
     */
    private val __db: RoomDatabase

    init {
        this.__db = __db
    }

    /**
     * Runs as a read-only call outside a transaction, and the suspending result is the list the
     * inner invoke returns, so an empty table yields an empty list.
     */
    override suspend fun getContentRecommendations(): List<ContentRecommendationEntity> = performSuspending(__db, true, false, object : Function1<SQLiteConnection, List<ContentRecommendationEntity>> {
        override fun invoke(_connection: SQLiteConnection): List<ContentRecommendationEntity> {
            val _sql: String = "SELECT * FROM content_recommendations"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Column positions are resolved by name before the first row, so a missing column
                // throws here instead of reading the wrong field; the loop reuses these indices
                // for every row.
                val _columnIndexOfCorpusItemId: Int = getColumnIndexOrThrow(_stmt, "corpusItemId")
                val _columnIndexOfScheduledCorpusItemId: Int = getColumnIndexOrThrow(_stmt, "scheduledCorpusItemId")
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfExcerpt: Int = getColumnIndexOrThrow(_stmt, "excerpt")
                val _columnIndexOfTopic: Int = getColumnIndexOrThrow(_stmt, "topic")
                val _columnIndexOfPublisher: Int = getColumnIndexOrThrow(_stmt, "publisher")
                val _columnIndexOfIsTimeSensitive: Int = getColumnIndexOrThrow(_stmt, "isTimeSensitive")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
                val _columnIndexOfTileId: Int = getColumnIndexOrThrow(_stmt, "tileId")
                val _columnIndexOfReceivedRank: Int = getColumnIndexOrThrow(_stmt, "receivedRank")
                val _columnIndexOfRecommendedAt: Int = getColumnIndexOrThrow(_stmt, "recommendedAt")
                val _columnIndexOfImpressions: Int = getColumnIndexOrThrow(_stmt, "impressions")
                val _result: MutableList<ContentRecommendationEntity> = mutableListOf()
                while (_stmt.step()) {
                    // topic is the only nullable column, so it is checked for SQL NULL first,
                    // while every other getText call relies on a NOT NULL column.
                    val _tmpTopic: String? = if (_stmt.isNull(_columnIndexOfTopic)) null else _stmt.getText(_columnIndexOfTopic)
                    // INTEGER columns come back as Long, and receivedRank is narrowed with toInt,
                    // so a stored 5 becomes the Int 5.
                    val _item = ContentRecommendationEntity(
                        corpusItemId = _stmt.getText(_columnIndexOfCorpusItemId),
                        scheduledCorpusItemId = _stmt.getText(_columnIndexOfScheduledCorpusItemId),
                        url = _stmt.getText(_columnIndexOfUrl),
                        title = _stmt.getText(_columnIndexOfTitle),
                        excerpt = _stmt.getText(_columnIndexOfExcerpt),
                        topic = _tmpTopic,
                        publisher = _stmt.getText(_columnIndexOfPublisher),
                        // Booleans are stored as INTEGER 0/1
                        isTimeSensitive = _stmt.getLong(_columnIndexOfIsTimeSensitive).toInt() != 0,
                        imageUrl = _stmt.getText(_columnIndexOfImageUrl),
                        tileId = _stmt.getLong(_columnIndexOfTileId),
                        receivedRank = _stmt.getLong(_columnIndexOfReceivedRank).toInt(),
                        recommendedAt = _stmt.getLong(_columnIndexOfRecommendedAt),
                        impressions = _stmt.getLong(_columnIndexOfImpressions),
                    )
                    _result.add(_item)
                }
                return _result
            } finally {
                // Closing in finally releases the statement even when a column lookup or a row
                // read throws.
                _stmt.close()
            }
        }
    })
}
