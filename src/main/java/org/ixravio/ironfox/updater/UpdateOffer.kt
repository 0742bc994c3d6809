package org.ixravio.ironfox.updater

import org.json.JSONObject

/** A newer build published in the update feed. */
data class UpdateOffer(
    val version: String,
    val versionCode: Long,
    val apkUrl: String,
    val sha256: String,
    val releaseNotesUrl: String,
) {
    companion object {
        /** Reads the feed: `{"version", "versionCode", "apkUrl", "sha256", "releaseNotesUrl"}`. */
        fun fromJson(json: String) = JSONObject(json).run {
            UpdateOffer(
                getString("version"),
                getLong("versionCode"),
                getString("apkUrl"),
                getString("sha256"),
                getString("releaseNotesUrl"),
            )
        }
    }
}
