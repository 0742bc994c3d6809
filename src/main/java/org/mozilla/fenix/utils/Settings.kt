/*
 * Each Boolean property delegates to booleanPreference, which decides per read between the stored
 * key and a default lambda and writes with apply. Nothing is cached, so a value that another
 * screen writes into the same preferences is seen on the next read. An IronFoxSettings is built
 * from the same context. addWatchedKeysListener lets callers follow chosen keys until they call
 * the function it returns.
 */
package org.mozilla.fenix.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import org.mozilla.fenix.browser.BaseBrowserFragmentLambda67
import org.ixravio.ironfox.utils.IronFoxSettings

/**
 * The app's settings, stored in shared preferences. A setting not stored yet reads its default;
 * defaults given as SettingsLambda functions follow the current experiment value.
 */
class Settings(val appContext: Context) {
    /**
     * The app context's default shared preferences, which every accessor here reads and writes.
     */
    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(appContext)

    /**
     * Built together with this object, so each Settings instance has its own IronFoxSettings.
     */
    val ironfox = IronFoxSettings(appContext)

    /**
     * Holds strong references to registered change listeners. See addWatchedKeysListener.
     */
    private val watchedKeysListeners = mutableListOf<SharedPreferences.OnSharedPreferenceChangeListener>()

    /**
     * A default given as a SettingsLambda is invoked on every read while the key is not stored. It
     * must return a Boolean, or the cast throws.
     */
    var enableFxSuggest by booleanPreference("pref_key_enable_fxsuggest") { SettingsLambda48(0).invoke() as Boolean }
    var showRecentTabsFeature by booleanPreference("pref_key_recent_tabs") { false }
    var privateBrowsingLockedEnabled by booleanPreference(PRIVATE_BROWSING_LOCKED_KEY) {
        SettingsLambda5(0).invoke() as Boolean
    }
    var showSetupChecklist by booleanPreference("pref_key_setup_checklist") { false }
    var isTabStripEnabled by booleanPreference("pref_key_tab_strip") { SettingsLambda70(0).invoke() as Boolean }
    var hasCompletedSetupStepExtensions by booleanPreference("pref_key_setup_step_extensions") { false }
    var hasCompletedSetupStepInstallSearchWidget by booleanPreference("pref_key_setup_step_search_widget") { false }
    var hasCompletedSetupStepTheme by booleanPreference("pref_key_setup_step_theme") { false }
    var hasCompletedSetupStepToolbar by booleanPreference("pref_key_setup_step_toolbar") { false }
    var signedInFxaAccount by booleanPreference("pref_key_fxa_signed_in") { false }
    var shouldUseHttpsOnly by booleanPreference("pref_key_https_only") { false }
    /**
     * Unlike most keys here, this one defaults to true.
     */
    var shouldUseHttpsOnlyInAllTabs by booleanPreference("pref_key_https_only_in_all_tabs") { true }
    /**
     * Read and written by the camera site-permission screen. True means the camera is blocked by
     * default.
     */
    var blockCameraByDefault by booleanPreference("pref_key_phone_feature_camera_blocked") { false }
    var isTermsOfUsePromptEnabled by booleanPreference("pref_key_terms_of_use_prompt") { SettingsLambda8(0).invoke() as Boolean }
    var isSearchConfigV3Enabled by booleanPreference("pref_key_search_config_v3") { SettingsLambda41(0).invoke() as Boolean }
    var isHomepageAsNewTabEnabled by booleanPreference("pref_key_homepage_as_new_tab") { SettingsLambda42(0).invoke() as Boolean }
    var isAdsClientForStoriesEnabled by booleanPreference("pref_key_ads_client_for_stories") {
        SettingsLambda44(0).invoke() as Boolean
    }
    var isShowMoreShortcutsEnabled by booleanPreference("pref_key_show_more_shortcuts") { SettingsLambda45(0).invoke() as Boolean }
    var isHomepageWeatherWidgetEnabled by booleanPreference("pref_key_homepage_weather_widget") {
        SettingsLambda46(0).invoke() as Boolean
    }
    var isHomepageWrexhamWidgetEnabled by booleanPreference("pref_key_homepage_wrexham_widget") {
        SettingsLambda47(0).invoke() as Boolean
    }
    var isEmailMasksEnabled by booleanPreference("pref_key_email_masks") { SettingsLambda51(0).invoke() as Boolean }
    var isMicrosurveysEnabled by booleanPreference("pref_key_microsurveys") { SettingsLambda52(0).invoke() as Boolean }
    var isShakeToSummarizeEnabled by booleanPreference("pref_key_shake_to_summarize") { SettingsLambda53(0).invoke() as Boolean }
    var isTabReloadCoverEnabled by booleanPreference("pref_key_tab_reload_cover") { SettingsLambda55(0).invoke() as Boolean }
    var isTabReloadCoverScrollAwareCaptureEnabled by booleanPreference("pref_key_tab_reload_cover_scroll_aware_capture") {
        SettingsLambda56(0).invoke() as Boolean
    }
    var isGoogleLensIntegrationEnabled by booleanPreference("pref_key_google_lens_integration") {
        SettingsLambda72(0).invoke() as Boolean
    }
    var isVoiceSearchInDisplayModeEnabled by booleanPreference("pref_key_voice_search_in_display_mode") {
        SettingsLambda73(0).invoke() as Boolean
    }
    var isAddressbarFocusModeEnabled by booleanPreference("pref_key_addressbar_focus_mode") {
        SettingsLambda74(0).invoke() as Boolean
    }
    var isLongfoxEnabled by booleanPreference("pref_key_longfox") { SettingsLambda75(0).invoke() as Boolean }
    var isUninstallSurveyEnabled by booleanPreference("pref_key_uninstall_survey") { SettingsLambda76(0).invoke() as Boolean }
    var isOledThemeEnabled by booleanPreference("pref_key_oled_theme") { SettingsLambda77(0).invoke() as Boolean }
    var isHomepageCustomizationEnabled by booleanPreference("pref_key_homepage_customization") {
        SettingsLambda78(0).invoke() as Boolean
    }
    var isHomepageTrendingRecentSearchEnabled by booleanPreference("pref_key_homepage_trending_recent_search") {
        SettingsLambda79(0).invoke() as Boolean
    }
    var isPdfViewerAndroidUiToolsEnabled by booleanPreference("pref_key_pdf_viewer_android_ui_tools") {
        SettingsLambda80(0).invoke() as Boolean
    }
    var isAccountSyncDecoupleM1Enabled by booleanPreference("pref_key_account_sync_decouple_m1") {
        SettingsLambda81(0).invoke() as Boolean
    }
    var isAccountSyncDecoupleEnabled by booleanPreference("pref_key_account_sync_decouple") {
        SettingsLambda82(0).invoke() as Boolean
    }
    var shouldHideCollectionsUi by booleanPreference("pref_key_hide_collections_ui") { SettingsLambda83(0).invoke() as Boolean }
    var isCollectionsToTabGroupsMigrationEnabled by booleanPreference("pref_key_collections_to_tab_groups_migration") {
        SettingsLambda84(0).invoke() as Boolean
    }
    /**
     * Not stored: it starts false for each Settings instance and lasts only as long as that
     * object.
     */
    var showSecretDebugMenuThisSession = false
    /**
     * A missing set reads as empty. The set returned by getStringSet must not be changed in place,
     * so callers write a new set through the setter.
     */
    var homescreenBlocklist: Set<String>
        get() = preferences.getStringSet("pref_key_homescreen_blocklist", null).orEmpty()
        set(value) = preferences.edit().putStringSet("pref_key_homescreen_blocklist", value).apply()

    /**
     * Calls [onChange] whenever one of [keys] changes, until the returned function is called.
     */
    fun addWatchedKeysListener(keys: List<String>, onChange: BaseBrowserFragmentLambda67): () -> Unit {
        // keys is copied, so later changes to the caller's list do not change which keys are
        // watched.
        val listener = SettingsLambda85(ArrayList(keys), onChange)
        // The preferences hold their listeners weakly, so this keeps them until the returned function removes them.
        val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener(listener::invoke).also {
            preferences.registerOnSharedPreferenceChangeListener(it)
        }
        watchedKeysListeners += preferenceListener
        // Drops both the strong reference and the registration. Calling it a second time removes
        // nothing more.
        return {
            watchedKeysListeners -= preferenceListener
            preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener)
        }
    }

    /**
     * contains decides between the stored value and the default, so a stored false stays false
     * even where the default is true. For example, isTabStripEnabled follows SettingsLambda70 only
     * until a value is written. The default is evaluated again on each read and never stored.
     */
    private fun booleanPreference(key: String, default: () -> Boolean) = object : ReadWriteProperty<Any, Boolean> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Boolean =
            if (preferences.contains(key)) preferences.getBoolean(key, false) else default()

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an immediate read already sees the new value.
        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) =
            preferences.edit().putBoolean(key, value).apply()
    }

    companion object {
        /**
         * Public so other code can read or watch this key by name.
         */
        const val PRIVATE_BROWSING_LOCKED_KEY = "pref_key_private_browsing_locked_enabled"
    }
}
