// Stand-in for the components library's bookmarks storage: keeps the bookmarks in a JSON file in the app's files folder.
package mozilla.components.browser.storage.sync

import android.content.Context
import mozilla.components.concept.storage.BookmarkNode
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.UUID

/**
 * The library's class keeps bookmarks in the Places database behind suspend calls; this stub
 * rereads and rewrites one JSON file on each call.
 */
class PlacesBookmarksStorage(context: Context) {
    private val file = File(context.filesDir, "bookmarks.json")

    @Synchronized
    fun getBookmarks(): List<BookmarkNode> {
        if (!file.exists()) return emptyList()
        val array = JSONArray(file.readText())
        return (0 until array.length()).map { i ->
            array.getJSONObject(i).run { BookmarkNode(getString("guid"), getString("url"), getString("title")) }
        }
    }

    @Synchronized
    fun addItem(url: String, title: String): String {
        val guid = UUID.randomUUID().toString()
        write(getBookmarks() + BookmarkNode(guid, url, title))
        return guid
    }

    @Synchronized
    fun deleteNode(guid: String): Boolean {
        val bookmarks = getBookmarks()
        write(bookmarks.filterNot { it.guid == guid })
        return bookmarks.any { it.guid == guid }
    }

    private fun write(bookmarks: List<BookmarkNode>) {
        val array = JSONArray()
        bookmarks.forEach { array.put(JSONObject().put("guid", it.guid).put("url", it.url).put("title", it.title)) }
        file.writeText(array.toString())
    }
}
