// Stand-in for the components library's shared ids: hands out ids per tag, kept in shared preferences.
package mozilla.components.support.base.ids

import android.content.Context

object SharedIdsHelper {
    private const val PREFERENCES = "shared_ids"
    private const val NEXT_ID = "next_id"

    fun getIdForTag(context: Context, tag: String): Int {
        val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        return if (preferences.contains(tag)) preferences.getInt(tag, 0) else getNextIdForTag(context, tag)
    }

    fun getNextIdForTag(context: Context, tag: String): Int {
        val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        val id = preferences.getInt(NEXT_ID, 1)
        preferences.edit().putInt(NEXT_ID, id + 1).putInt(tag, id).apply()
        return id
    }
}
