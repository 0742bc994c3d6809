// Stand-in for the experiments SDK's variables over a feature's JSON object; a value of another type reads as absent.
package org.mozilla.experiments.nimbus

import android.content.Context
import android.graphics.drawable.Drawable
import org.json.JSONArray
import org.json.JSONObject

class JSONVariables(private val context: Context?, private val json: JSONObject) : Variables {
    override fun getContext(): Context? = context
    override fun getBool(key: String): Boolean? = json.opt(key) as? Boolean
    override fun getInt(key: String): Int? = json.opt(key) as? Int
    override fun getString(key: String): String? = json.opt(key) as? String
    /**
     * This returns the raw string. The experiments SDK's getText first tries the string as the
     * name of a string resource in the context.
     */
    override fun getText(key: String): String? = getString(key)
    override fun getStringList(key: String): List<String>? = list(key) { it as? String }
    override fun getStringMap(key: String): Map<String, String>? = map(key) { it as? String }
    override fun getBoolMap(key: String): Map<String, Boolean>? = map(key) { it as? Boolean }
    override fun getVariables(key: String): Variables? = (json.opt(key) as? JSONObject)?.let { JSONVariables(context, it) }
    override fun getVariablesList(key: String): List<Variables>? =
        list(key) { v -> (v as? JSONObject)?.let { JSONVariables(context, it) } }
    override fun getVariablesMap(key: String): Map<String, Variables>? =
        map(key) { v -> (v as? JSONObject)?.let { JSONVariables(context, it) } }
    override fun getImage(key: String): Res<Drawable>? =
        getString(key)?.let { name -> context?.resources?.getIdentifier(name, "drawable", context.packageName) }
            ?.takeIf { it != 0 }?.let { DrawableRes(context, it) }

    private fun <T> list(key: String, item: (Any?) -> T?): List<T>? =
        (json.opt(key) as? JSONArray)?.let { array -> (0 until array.length()).mapNotNull { item(array.opt(it)) } }

    private fun <T> map(key: String, item: (Any?) -> T?): Map<String, T>? =
        (json.opt(key) as? JSONObject)?.let { obj ->
            obj.keys().asSequence().mapNotNull { k -> item(obj.opt(k))?.let { k to it } }.toMap()
        }
}
