// Stand-in for the experiments SDK's empty variables: every read is absent, so features keep their defaults.
package org.mozilla.experiments.nimbus

import android.content.Context

class NullVariables private constructor() : Variables {
    /**
     * Always null here, unlike the SDK's null variables, which return the context the app sets on
     * them.
     */
    override fun getContext(): Context? = null
    override fun getBool(key: String): Boolean? = null
    override fun getInt(key: String): Int? = null
    override fun getString(key: String): String? = null
    override fun getText(key: String): String? = null
    override fun getStringList(key: String): List<String>? = null
    override fun getStringMap(key: String): Map<String, String>? = null
    override fun getBoolMap(key: String): Map<String, Boolean>? = null
    override fun getVariables(key: String): Variables? = null
    override fun getVariablesList(key: String): List<Variables>? = null
    override fun getVariablesMap(key: String): Map<String, Variables>? = null
    override fun getImage(key: String): Res<android.graphics.drawable.Drawable>? = null

    companion object {
        val instance = NullVariables()
    }
}
