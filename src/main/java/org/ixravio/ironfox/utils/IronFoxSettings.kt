/*
 * Exposes the app's switches and updater state as properties backed directly by the default shared
 * preferences. Nothing is cached: every get reads the stored value, and every set writes it at
 * once with an asynchronous apply. The updater's switch keys come from string resources, looked up
 * at construction so they match the settings screen; the other keys are literal strings. A key
 * that has never been written reads as the default given beside it.
 */
package org.ixravio.ironfox.utils

import android.content.Context
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import org.mozilla.fenix.R

/**
 * The app's own settings, kept in the default shared preferences under the keys of the settings
 * screen's preferences, so the switches and this class read the same values.
 */
class IronFoxSettings(context: Context) {
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Builds a delegate bound to one key. The default is returned only while the key is absent, so
     * once a switch is written, the stored value wins.
     */
    private fun boolean(key: String, default: Boolean) = object : ReadWriteProperty<Any, Boolean> {
        override fun getValue(thisRef: Any, property: KProperty<*>) = preferences.getBoolean(key, default)
        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) =
            preferences.edit { putBoolean(key, value) }
    }

    /**
     * Defaults differ per switch: javascriptEnabled reads true when unset, while jitEnabled reads
     * false.
     */
    var javascriptEnabled by boolean("ironfox_javascript_enabled", true)
    var jitEnabled by boolean("ironfox_jit_enabled", false)
    var historyEnabled by boolean("ironfox_history_enabled", true)
    var fxaEnabled by boolean("ironfox_fxa_enabled", false)
    var ipProtectionEnabled by boolean("ironfox_ip_protection_enabled", false)
    var jitTrustedPrincipalsEnabled by boolean("ironfox_jit_trusted_principals_enabled", false)
    var wasmEnabled by boolean("ironfox_wasm_enabled", false)
    var alwaysUsePrivateBrowsing by boolean("ironfox_always_use_private_browsing", false)
    var webglDisabled by boolean("ironfox_webgl_disabled", true)
    var safeBrowsingEnabled by boolean("ironfox_safe_browsing_enabled", false)
    var svgEnabled by boolean("ironfox_svg_enabled", true)
    var webrtcEnabled by boolean("ironfox_webrtc_enabled", false)
    var pdfjsDisabled by boolean("ironfox_pdfjs_disabled", false)
    var useUnifiedPush by boolean("ironfox_use_unifiedpush", false)
    var printEnabled by boolean("ironfox_print_enabled", true)
    var xpinstallEnabled by boolean("ironfox_xpinstall_enabled", true)
    var cacheEnabled by boolean("ironfox_cache_enabled", true)
    var translationsEnabled by boolean("ironfox_translations_enabled", false)
    var ipv6Enabled by boolean("ironfox_ipv6_enabled", true)
    var spoofTimezone by boolean("ironfox_spoof_timezone", false)
    var accessibilityEnabled by boolean("ironfox_accessibility_enabled", false)
    var fppOverridesMozillaEnabled by boolean("ironfox_fpp_overrides_mozilla_enabled", false)
    var spoofEnglish by boolean("ironfox_tor_spoof_english", false)
    var geoProviderAndroidEnabled by boolean("ironfox_geo_provider_android_enabled", false)
    var geoProviderNetworkEnabled by boolean("ironfox_geo_provider_network_enabled", false)

    private val keyEnabled = context.getString(R.string.pref_key_updater_enabled)
    private val keyInterval = context.getString(R.string.pref_key_updater_interval_hours)
    var updaterEnabled by boolean(keyEnabled, true)
    /**
     * Defaults to 24 hours; UpdateController.check treats stored values below 1 as 1.
     */
    var updaterIntervalHours: Int
        get() = preferences.getInt(keyInterval, 24)
        set(value) = preferences.edit { putInt(keyInterval, value) }
    var updaterDirectDownloads by boolean(context.getString(R.string.pref_key_updater_direct_downloads), false)
    var updaterAutoDownload by boolean(context.getString(R.string.pref_key_updater_auto_download), false)
    var updaterAllowInsecureHttp by boolean(context.getString(R.string.pref_key_updater_allow_insecure_http), false)
    /**
     * Stays 0 until the first successful feed read, which makes the first scheduled check due at
     * once.
     */
    var updaterLastCheckMillis: Long
        get() = preferences.getLong("updater_last_check_millis", 0L)
        set(value) = preferences.edit { putLong("updater_last_check_millis", value) }
    /**
     * Null until InstallSource records the installer. Writing null removes the key, because
     * SharedPreferences treats a null string as removal.
     */
    var updaterOriginalStore: String?
        get() = preferences.getString("updater_original_store", null)
        set(value) = preferences.edit { putString("updater_original_store", value) }
    /**
     * An unset value falls back to a built-in feed URL, so reads never return null.
     */
    var updaterFeedUrl: String
        get() = preferences.getString("updater_feed_url", null) ?: "https://updates.invalid/feed.json"
        set(value) = preferences.edit { putString("updater_feed_url", value) }
}
