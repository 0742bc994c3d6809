// Stand-in for Room's LimitOffsetPagingSource: pages a query with LIMIT/OFFSET, the key being the offset.
package androidx.room.paging

import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.util.performSuspending

/**
 * The tables argument is ignored, so no write to them invalidates this source, unlike Room's,
 * which observes those tables and invalidates on change.
 */
abstract class LimitOffsetPagingSource<Value : Any>(
    private val sourceQuery: RoomSQLiteQuery,
    private val db: RoomDatabase,
    vararg tables: String,
) : PagingSource<Int, Value>() {

    protected abstract suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Value>

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> {
        val offset = params.key ?: 0
        val itemCount = performSuspending(db, true, false) { connection ->
            connection.prepare("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )").use { stmt ->
                sourceQuery.bindTo(stmt)
                if (stmt.step()) stmt.getLong(0).toInt() else 0
            }
        }
        val argCount = sourceQuery.argCount
        val query = RoomRawQuery("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT ? OFFSET ?") { stmt ->
            sourceQuery.bindTo(stmt)
            stmt.bindLong(argCount + 1, params.loadSize.toLong())
            stmt.bindLong(argCount + 2, offset.toLong())
        }
        val data = convertRows(query, itemCount)
        val next = offset + data.size
        return LoadResult.Page(
            data = data,
            prevKey = if (offset > 0) maxOf(0, offset - params.loadSize) else null,
            nextKey = if (data.isNotEmpty() && next < itemCount) next else null,
        )
    }
}
