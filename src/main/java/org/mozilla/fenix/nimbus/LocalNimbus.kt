package org.mozilla.fenix.nimbus

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject
import org.mozilla.experiments.nimbus.FeaturesInterface
import org.mozilla.experiments.nimbus.JSONVariables
import org.mozilla.experiments.nimbus.NullVariables
import org.mozilla.experiments.nimbus.Variables
import java.io.File

/**
 * The app's experiments source: the experiment values of each feature, read once from [FILE_NAME]
 * in the files folder (one JSON object per feature id). With no file, an unreadable one, or no
 * entry for a feature, that feature keeps its defaults.
 */
class LocalNimbus(private val context: Context, override val prefs: SharedPreferences?) : FeaturesInterface {
    private val features: JSONObject by lazy {
        runCatching { JSONObject(File(context.filesDir, FILE_NAME).readText()) }.getOrNull() ?: JSONObject()
    }

    override fun getVariables(featureId: String, recordExposureEvent: Boolean): Variables =
        features.optJSONObject(featureId)?.let { JSONVariables(context, it) } ?: NullVariables.instance

    companion object {
        const val FILE_NAME = "experiments.json"
    }
}
