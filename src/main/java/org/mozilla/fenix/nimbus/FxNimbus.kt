/*
 * Builds one lazily created FeatureHolder per experiment feature of the app and gives each holder
 * the function that supplies the experiments SDK. The object starts with a getter that returns
 * null. initialize stores the real getter, pushes it into every holder of the app and into the
 * holders of the imported suggestion and messaging feature sets, and then applies the app's
 * initializers for those imported features again. Feature code reads values through
 * FxNimbus.features, whose properties create their holder only on first read. The same
 * initializers are also applied when the object is first touched, so they are in place before
 * initialize runs.
 */
package org.mozilla.fenix.nimbus

import mozilla.components.feature.fxsuggest.AwesomebarSuggestionProvider
import mozilla.components.feature.fxsuggest.FxSuggestNimbus
import mozilla.components.service.nimbus.messaging.ControlMessageBehavior
import mozilla.components.service.nimbus.messaging.FxNimbusMessaging
import mozilla.components.service.nimbus.messaging.Messaging
import mozilla.components.service.nimbus.messaging.NotificationConfig

import org.mozilla.experiments.nimbus.FeaturesInterface
import org.mozilla.experiments.nimbus.NullVariables
import org.mozilla.experiments.nimbus.internal.FeatureHolder

/**
 * The `FxNimbus` object is the entrypoint to the Nimbus features of the app.
 *
 * Use this singleton object to access experiments-related data.
 */
object FxNimbus {
    /**
     * Every holder built in Features uses this getter. Each lazy block reads the property at the
     * moment of its first access, so a holder created before initialize keeps this default, which
     * yields no SDK, until withSdk replaces it. In this file only initialize reassigns it.
     */
    var getSdk: () -> FeaturesInterface? = { null }

    /**
     * Created when the object initializes, and after getSdk, because Kotlin runs property
     * initializers and init blocks in declaration order. Constructing Features creates no holder,
     * since every property in it is lazy.
     */
    val features = Features()

    /**
     * Runs once, on the first access to FxNimbus. From then on the imported messaging and
     * suggestion features carry the app's initializers without waiting for initialize. Both
     * properties above are already set when this runs.
     */
    init {
        reinitialize()
    }

    /**
     * Applies this app's initializers to the features it imports from other components.
     */
    fun reinitialize() {
        // Registers a lambda on the imported suggestion feature set. The lambda builds the app's
        // AwesomebarSuggestionProvider from the variables and shared preferences that the holder
        // passes in. Reading the holder here also forces it to exist from object initialization
        // onward.
        FxSuggestNimbus.features.awesomebarSuggestionProvider.withInitializer { variables, sharedPreferences ->
            AwesomebarSuggestionProvider(variables, sharedPreferences)
        }
        // Same as above for the imported messaging feature, built as Messaging from its variables
        // and the app's messaging defaults (none: no surfaces, actions, messages, styles or triggers).
        FxNimbusMessaging.features.messaging.withInitializer { variables, sharedPreferences ->
            Messaging(
                variables, listOf(), mapOf(), mapOf(), NotificationConfig(NullVariables.instance),
                ControlMessageBehavior.SHOW_NEXT_MESSAGE, mapOf(), mapOf(),
            )
        }
    }

    /**
     * Sets the SDK getter function on every feature of the app and of the imported
     * feature sets, then applies the app's initializers again.
     */
    fun initialize(getSdk: () -> FeaturesInterface?) {
        // The explicit this is needed because the parameter shadows the property, and a bare
        // getSdk = getSdk would not compile, since parameters are read-only. Storing the getter
        // first means any holder whose lazy block first runs after this line picks up the new
        // getter directly.
        this.getSdk = getSdk

        // Inside this block getSdk names the parameter. Each property read forces its lazy holder
        // to be created, so when the block ends all 93 holders exist: one line per property of
        // Features, each property once. The calls matter for holders created earlier. For example,
        // if homescreen was read before initialize, its holder captured the null-returning default
        // and keeps it until its line here runs. A property added to Features needs a matching
        // line in this block, or a holder read before initialize stays without an SDK.
        with(features) {
            // A holder first created by this very read has already taken the new getter from the
            // property, so for it this call passes the same function a second time.
            accountSyncDecouple.withSdk(getSdk)
            accountSyncDecoupleM1.withSdk(getSdk)
            addressbarFocusMode.withSdk(getSdk)
            adsClientForStories.withSdk(getSdk)
            alternativeAppLauncherIcon.withSdk(getSdk)
            appLinks.withSdk(getSdk)
            automotiveSensitiveData.withSdk(getSdk)
            baselineFpp.withSdk(getSdk)
            browserFirst.withSdk(getSdk)
            collectionsToTabGroupsMigration.withSdk(getSdk)
            continuousOnboarding.withSdk(getSdk)
            customReviewPromptUi.withSdk(getSdk)
            defaultBottomToolbar.withSdk(getSdk)
            defaultBrowserPrompt.withSdk(getSdk)
            defaultExpandedToolbar.withSdk(getSdk)
            doh.withSdk(getSdk)
            downloadsCustomLocation.withSdk(getSdk)
            emailMasks.withSdk(getSdk)
            enablePopups.withSdk(getSdk)
            fingerprintingProtection.withSdk(getSdk)
            fission.withSdk(getSdk)
            fxSuggest.withSdk(getSdk)
            geckoNimbusValidation.withSdk(getSdk)
            googleLensIntegration.withSdk(getSdk)
            homepageAsNewTab.withSdk(getSdk)
            homepageCustomization.withSdk(getSdk)
            homepageHideFrecentTopSites.withSdk(getSdk)
            homepageOpeningScreenDefault.withSdk(getSdk)
            homepageTrendingRecentSearch.withSdk(getSdk)
            homepageWeatherWidget.withSdk(getSdk)
            homepageWrexhamWidget.withSdk(getSdk)
            // The homescreen holder follows the same rule as its neighbours: whether it existed
            // before or is created by this read, it ends up with the parameter's getter.
            homescreen.withSdk(getSdk)
            importBookmarks.withSdk(getSdk)
            installation.withSdk(getSdk)
            ipProtection.withSdk(getSdk)
            isolatedContentProcesses.withSdk(getSdk)
            javascript.withSdk(getSdk)
            junoOnboarding.withSdk(getSdk)
            listenToPage.withSdk(getSdk)
            lnaBlocking.withSdk(getSdk)
            longfox.withSdk(getSdk)
            marketingOnboardingCard.withSdk(getSdk)
            microsurveys.withSdk(getSdk)
            migrateOnboardingState.withSdk(getSdk)
            minimalAddressbar.withSdk(getSdk)
            networkingHappyEyeballs.withSdk(getSdk)
            networkingBannedPorts.withSdk(getSdk)
            // nimbusIsReady is handled like any other feature here. Its holder gets no special
            // order, and reading it forces creation just as with the others.
            nimbusIsReady.withSdk(getSdk)
            nimbusValidation.withSdk(getSdk)
            oledTheme.withSdk(getSdk)
            onboarding.withSdk(getSdk)
            oneClickSearch.withSdk(getSdk)
            pairingSigninPrompt.withSdk(getSdk)
            pdfViewer.withSdk(getSdk)
            pki.withSdk(getSdk)
            pqcrypto.withSdk(getSdk)
            privateBrowsingLock.withSdk(getSdk)
            regionalDefaultShortcuts.withSdk(getSdk)
            remoteSearchConfiguration.withSdk(getSdk)
            remoteTabManagement.withSdk(getSdk)
            safeBrowsingRealTime.withSdk(getSdk)
            safeBrowsingV5.withSdk(getSdk)
            sameDocumentNavigationOverridesLoadType.withSdk(getSdk)
            searchConfigV3.withSdk(getSdk)
            searchExtraParams.withSdk(getSdk)
            searchOptimizationOption.withSdk(getSdk)
            sentFromFirefox.withSdk(getSdk)
            setupChecklist.withSdk(getSdk)
            shakeToSummarize.withSdk(getSdk)
            showMoreShortcuts.withSdk(getSdk)
            splashScreen.withSdk(getSdk)
            suggestShippedDomains.withSdk(getSdk)
            suppressSponsoredTopSites.withSdk(getSdk)
            tabGroups.withSdk(getSdk)
            tabGroupsDragAndDrop.withSdk(getSdk)
            tabGroupsLiveReorder.withSdk(getSdk)
            tabGroupsOnboarding.withSdk(getSdk)
            tabGroupsStrip.withSdk(getSdk)
            tabGroupsUngroup.withSdk(getSdk)
            tabManagementEnhancements.withSdk(getSdk)
            tabReloadCover.withSdk(getSdk)
            tabStrip.withSdk(getSdk)
            termsOfUsePrompt.withSdk(getSdk)
            thirdPartyCookieBlocking.withSdk(getSdk)
            trackingProtectionExperimentation.withSdk(getSdk)
            translations.withSdk(getSdk)
            uninstallSurvey.withSdk(getSdk)
            userCharacteristics.withSdk(getSdk)
            voiceSearchInDisplayMode.withSdk(getSdk)
            waybackMachine.withSdk(getSdk)
            webcompatInterventions.withSdk(getSdk)
            webcompatReporterEnhancements.withSdk(getSdk)
            // Last of the 93 calls. After it, every app holder has been created and has received
            // the new getter.
            weeklyPrivacyNotification.withSdk(getSdk)
        }

        // Updates the imported suggestion feature set's own getter too, so its holders created
        // from now on read the same SDK as this app's. The next line covers its awesomebar holder,
        // which reinitialize already accessed during object initialization and which therefore
        // still holds the old getter.
        FxSuggestNimbus.getSdk = getSdk
        FxSuggestNimbus.features.awesomebarSuggestionProvider.withSdk(getSdk)

        // The messaging feature set gets the same two steps: first its getter, then each of the
        // two holders used here. messaging was already accessed by reinitialize, and nimbusSystem
        // is reached only here in this file.
        FxNimbusMessaging.getSdk = getSdk
        with(FxNimbusMessaging.features) {
            messaging.withSdk(getSdk)
            nimbusSystem.withSdk(getSdk)
        }

        // Runs last so that the app's initializers for the two imported features are registered
        // again after those holders have received the new getter. It is the final step of
        // initialize.
        reinitialize()
    }

    /**
     * Holds one FeatureHolder per app feature, each behind Kotlin's lazy delegate. The delegate's
     * default synchronized mode creates the holder once, even if two threads read it first at the
     * same moment. The string given to each holder is the feature id used to look up its
     * configuration; the property name is only what app code uses. Renaming a property therefore
     * leaves the lookup unchanged, while editing a string changes which feature's settings the
     * holder reads. Ids mix camelCase and hyphenated forms, so each must be used exactly as
     * written.
     */
    class Features {
        /**
         * Reads FxNimbus.getSdk when this property is first accessed, not when Features is
         * constructed. The factory lambda turns the variables and shared preferences the holder
         * supplies into an AccountSyncDecouple.
         */
        val accountSyncDecouple: FeatureHolder<AccountSyncDecouple> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "accountSyncDecouple") { variables, sharedPreferences ->
                AccountSyncDecouple(variables, sharedPreferences)
            }
            // The labeled return hands the holder out as the lazy value. Because it is the last
            // line of the block, a bare feature expression would give the same result.
            return@lazy feature
        }

        /**
         * Has its own id, distinct from accountSyncDecouple, so the two holders read independent
         * configurations even though their names share a prefix.
         */
        val accountSyncDecoupleM1: FeatureHolder<AccountSyncDecoupleM1> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "accountSyncDecoupleM1") { variables, sharedPreferences ->
                AccountSyncDecoupleM1(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * The id is a plain string, so the compiler does not check it against the property name;
         * here the two are identical.
         */
        val addressbarFocusMode: FeatureHolder<AddressbarFocusMode> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "addressbarFocusMode") { variables, sharedPreferences ->
                AddressbarFocusMode(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * Same pattern with the id adsClientForStories. Callers of this holder receive
         * AdsClientForStories values.
         */
        val adsClientForStories: FeatureHolder<AdsClientForStories> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "adsClientForStories") { variables, sharedPreferences ->
                AdsClientForStories(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * The id is hyphenated while the property is camelCase, so anything that refers to this
         * feature by id must use alternative-app-launcher-icon. The call is wrapped only for line
         * width; its arguments are the same getter, id and factory lambda as in the one-line form.
         */
        val alternativeAppLauncherIcon: FeatureHolder<AlternativeAppLauncherIcon> by lazy {
            val feature =
                FeatureHolder(
                    FxNimbus.getSdk,
                    "alternative-app-launcher-icon",
                ) { variables, sharedPreferences ->
                    AlternativeAppLauncherIcon(variables, sharedPreferences)
                }
            return@lazy feature
        }

        val appLinks: FeatureHolder<AppLinks> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "appLinks") { variables, sharedPreferences ->
                AppLinks(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * Another hyphenated id, automotive-sensitive-data; the holder's values are of type
         * AutomotiveSensitiveData.
         */
        val automotiveSensitiveData: FeatureHolder<AutomotiveSensitiveData> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "automotive-sensitive-data") { variables, sharedPreferences ->
                AutomotiveSensitiveData(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * The id baselineFpp is used exactly as written, and it matches the property name.
         */
        val baselineFpp: FeatureHolder<BaselineFpp> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "baselineFpp") { variables, sharedPreferences ->
                BaselineFpp(variables, sharedPreferences)
            }
            return@lazy feature
        }

        val browserFirst: FeatureHolder<BrowserFirst> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "browserFirst") { variables, sharedPreferences ->
                BrowserFirst(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * The id matches the property, and reading this property forces only this holder; no other
         * holder in the class is created as a side effect.
         */
        val collectionsToTabGroupsMigration: FeatureHolder<CollectionsToTabGroupsMigration> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "collectionsToTabGroupsMigration") { variables, sharedPreferences ->
                CollectionsToTabGroupsMigration(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * continuousOnboarding, junoOnboarding and onboarding each use a separate id, so each
         * holder reads its own configuration.
         */
        val continuousOnboarding: FeatureHolder<ContinuousOnboarding> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "continuousOnboarding") { variables, sharedPreferences ->
                ContinuousOnboarding(variables, sharedPreferences)
            }
            return@lazy feature
        }

        val customReviewPromptUi: FeatureHolder<CustomReviewPromptUi> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "customReviewPromptUi") { variables, sharedPreferences ->
                CustomReviewPromptUi(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * Wrapped across lines like the hyphenated ones, but the id here is camelCase, identical
         * to the property.
         */
        val defaultBottomToolbar: FeatureHolder<DefaultBottomToolbar> by lazy {
            val feature =
                FeatureHolder(
                    FxNimbus.getSdk,
                    "defaultBottomToolbar",
                ) { variables, sharedPreferences ->
                    DefaultBottomToolbar(variables, sharedPreferences)
                }
            return@lazy feature
        }

        /**
         * The hyphenated id default-browser-prompt differs in form from the property
         * defaultBrowserPrompt.
         */
        val defaultBrowserPrompt: FeatureHolder<DefaultBrowserPrompt> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "default-browser-prompt") { variables, sharedPreferences ->
                DefaultBrowserPrompt(variables, sharedPreferences)
            }
            return@lazy feature
        }

        val defaultExpandedToolbar: FeatureHolder<DefaultExpandedToolbar> by lazy {
            val feature =
                FeatureHolder(
                    FxNimbus.getSdk,
                    "defaultExpandedToolbar",
                ) { variables, sharedPreferences ->
                    DefaultExpandedToolbar(variables, sharedPreferences)
                }
            return@lazy feature
        }

        /**
         * The short id doh is used as written; the holder's values are Doh instances.
         */
        val doh: FeatureHolder<Doh> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "doh") { variables, sharedPreferences ->
                Doh(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * The id downloads-custom-location is wrapped for width only; the holder is built the same
         * way as the one-line holders.
         */
        val downloadsCustomLocation: FeatureHolder<DownloadsCustomLocation> by lazy {
            val feature =
                FeatureHolder(
                    FxNimbus.getSdk,
                    "downloads-custom-location",
                ) { variables, sharedPreferences ->
                    DownloadsCustomLocation(variables, sharedPreferences)
                }
            return@lazy feature
        }

        val emailMasks: FeatureHolder<EmailMasks> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "emailMasks") { variables, sharedPreferences ->
                EmailMasks(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * The id enable-popups is hyphenated; the holder's values are EnablePopups instances.
         */
        val enablePopups: FeatureHolder<EnablePopups> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "enable-popups") { variables, sharedPreferences ->
                EnablePopups(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * The id fingerprinting-protection is hyphenated, unlike the property name.
         */
        val fingerprintingProtection: FeatureHolder<FingerprintingProtection> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "fingerprinting-protection") { variables, sharedPreferences ->
                FingerprintingProtection(variables, sharedPreferences)
            }
            return@lazy feature
        }

        val fission: FeatureHolder<Fission> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "fission") { variables, sharedPreferences ->
                Fission(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * This app-level holder, with the id fx-suggest, is separate from the imported
         * FxSuggestNimbus feature set that initialize also updates. Both receive the same getter.
         */
        val fxSuggest: FeatureHolder<FxSuggest> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "fx-suggest") { variables, sharedPreferences ->
                FxSuggest(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * gecko-nimbus-validation and the later nimbus-validation are two different ids, so their
         * holders do not share configuration.
         */
        val geckoNimbusValidation: FeatureHolder<GeckoNimbusValidation> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "gecko-nimbus-validation") { variables, sharedPreferences ->
                GeckoNimbusValidation(variables, sharedPreferences)
            }
            return@lazy feature
        }

        val googleLensIntegration: FeatureHolder<GoogleLensIntegration> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "google-lens-integration") { variables, sharedPreferences ->
                GoogleLensIntegration(variables, sharedPreferences)
            }
            return@lazy feature
        }

        val homepageAsNewTab: FeatureHolder<HomepageAsNewTab> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "homepageAsNewTab") { variables, sharedPreferences ->
                HomepageAsNewTab(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * The id homepage-customization is hyphenated, while homepageAsNewTab and
         * homepageHideFrecentTopSites nearby use camelCase ids.
         */
        val homepageCustomization: FeatureHolder<HomepageCustomization> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "homepage-customization") { variables, sharedPreferences ->
                HomepageCustomization(variables, sharedPreferences)
            }
            return@lazy feature
        }

        val homepageHideFrecentTopSites: FeatureHolder<HomepageHideFrecentTopSites> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "homepageHideFrecentTopSites") { variables, sharedPreferences ->
                HomepageHideFrecentTopSites(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * The id begins with home- rather than homepage-, unlike the property name, and lookups go
         * by the id.
         */
        val homepageOpeningScreenDefault: FeatureHolder<HomepageOpeningScreenDefault> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "home-opening-screen-default") { variables, sharedPreferences ->
                HomepageOpeningScreenDefault(variables, sharedPreferences)
            }
            return@lazy feature
        }

        val homepageTrendingRecentSearch: FeatureHolder<HomepageTrendingRecentSearch> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "homepageTrendingRecentSearch") { variables, sharedPreferences ->
                HomepageTrendingRecentSearch(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * The id homepage-weather-widget is hyphenated; the holder's values are
         * HomepageWeatherWidget instances.
         */
        val homepageWeatherWidget: FeatureHolder<HomepageWeatherWidget> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "homepage-weather-widget") { variables, sharedPreferences ->
                HomepageWeatherWidget(variables, sharedPreferences)
            }
            return@lazy feature
        }

        val homepageWrexhamWidget: FeatureHolder<HomepageWrexhamWidget> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "homepage-wrexham-widget") { variables, sharedPreferences ->
                HomepageWrexhamWidget(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * The id homescreen matches the property, and the values are Homescreen instances.
         */
        val homescreen: FeatureHolder<Homescreen> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "homescreen") { variables, sharedPreferences ->
                Homescreen(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * The id import-bookmarks is hyphenated; the property is importBookmarks.
         */
        val importBookmarks: FeatureHolder<ImportBookmarks> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "import-bookmarks") { variables, sharedPreferences ->
                ImportBookmarks(variables, sharedPreferences)
            }
            return@lazy feature
        }

        val installation: FeatureHolder<Installation> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "installation") { variables, sharedPreferences ->
                Installation(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * The id shares no words with the property name. Anything that refers to this feature by
         * id must use para-might-vpn, not ipProtection.
         */
        val ipProtection: FeatureHolder<IpProtection> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "para-might-vpn") { variables, sharedPreferences ->
                IpProtection(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * The id isolatedContentProcesses is identical to the property name.
         */
        val isolatedContentProcesses: FeatureHolder<IsolatedContentProcesses> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "isolatedContentProcesses") { variables, sharedPreferences ->
                IsolatedContentProcesses(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * The id javascript is all lower case; the values are Javascript instances.
         */
        val javascript: FeatureHolder<Javascript> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "javascript") { variables, sharedPreferences ->
                Javascript(variables, sharedPreferences)
            }
            return@lazy feature
        }

        val junoOnboarding: FeatureHolder<JunoOnboarding> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "junoOnboarding") { variables, sharedPreferences ->
                JunoOnboarding(variables, sharedPreferences)
            }
            return@lazy feature
        }

        val listenToPage: FeatureHolder<ListenToPage> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "listenToPage") { variables, sharedPreferences ->
                ListenToPage(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * The id lna-blocking is hyphenated; it is used exactly as written.
         */
        val lnaBlocking: FeatureHolder<LnaBlocking> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "lna-blocking") { variables, sharedPreferences ->
                LnaBlocking(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * The id longfox is used exactly as written; the values are Longfox instances.
         */
        val longfox: FeatureHolder<Longfox> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "longfox") { variables, sharedPreferences ->
                Longfox(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * The id marketing-onboarding-card is hyphenated and unrelated to the onboarding ids
         * above.
         */
        val marketingOnboardingCard: FeatureHolder<MarketingOnboardingCard> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "marketing-onboarding-card") { variables, sharedPreferences ->
                MarketingOnboardingCard(variables, sharedPreferences)
            }
            return@lazy feature
        }

        val microsurveys: FeatureHolder<Microsurveys> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "microsurveys") { variables, sharedPreferences ->
                Microsurveys(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * The id migrateOnboardingState is yet another onboarding-related id that is read
         * independently of the others.
         */
        val migrateOnboardingState: FeatureHolder<MigrateOnboardingState> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "migrateOnboardingState") { variables, sharedPreferences ->
                MigrateOnboardingState(variables, sharedPreferences)
            }
            return@lazy feature
        }

        val minimalAddressbar: FeatureHolder<MinimalAddressbar> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "minimalAddressbar") { variables, sharedPreferences ->
                MinimalAddressbar(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * The two networking holders use hyphenated ids that differ from each other only in their
         * last words.
         */
        val networkingHappyEyeballs: FeatureHolder<NetworkingHappyEyeballs> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "networking-happy-eyeballs") { variables, sharedPreferences ->
                NetworkingHappyEyeballs(variables, sharedPreferences)
            }
            return@lazy feature
        }

        val networkingBannedPorts: FeatureHolder<NetworkingBannedPorts> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "networking-banned-ports") { variables, sharedPreferences ->
                NetworkingBannedPorts(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * The id nimbus-is-ready is hyphenated; the holder is created and updated like every other
         * holder in this class.
         */
        val nimbusIsReady: FeatureHolder<NimbusIsReady> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "nimbus-is-ready") { variables, sharedPreferences ->
                NimbusIsReady(variables, sharedPreferences)
            }
            return@lazy feature
        }

        val nimbusValidation: FeatureHolder<NimbusValidation> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "nimbus-validation") { variables, sharedPreferences ->
                NimbusValidation(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * The id oledTheme is identical to the property.
         */
        val oledTheme: FeatureHolder<OledTheme> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "oledTheme") { variables, sharedPreferences ->
                OledTheme(variables, sharedPreferences)
            }
            return@lazy feature
        }

        val onboarding: FeatureHolder<Onboarding> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "onboarding") { variables, sharedPreferences ->
                Onboarding(variables, sharedPreferences)
            }
            return@lazy feature
        }

        val oneClickSearch: FeatureHolder<OneClickSearch> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "oneClickSearch") { variables, sharedPreferences ->
                OneClickSearch(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * The id pairing-signin-prompt is hyphenated; the values are PairingSigninPrompt
         * instances.
         */
        val pairingSigninPrompt: FeatureHolder<PairingSigninPrompt> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "pairing-signin-prompt") { variables, sharedPreferences ->
                PairingSigninPrompt(variables, sharedPreferences)
            }
            return@lazy feature
        }

        val pdfViewer: FeatureHolder<PdfViewer> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "pdfViewer") { variables, sharedPreferences ->
                PdfViewer(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * Short ids such as pki and pqcrypto are used exactly as written.
         */
        val pki: FeatureHolder<Pki> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "pki") { variables, sharedPreferences ->
                Pki(variables, sharedPreferences)
            }
            return@lazy feature
        }

        val pqcrypto: FeatureHolder<Pqcrypto> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "pqcrypto") { variables, sharedPreferences ->
                Pqcrypto(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * The id privateBrowsingLock matches the property name.
         */
        val privateBrowsingLock: FeatureHolder<PrivateBrowsingLock> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "privateBrowsingLock") { variables, sharedPreferences ->
                PrivateBrowsingLock(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * The id regional-default-shortcuts is wrapped for width only.
         */
        val regionalDefaultShortcuts: FeatureHolder<RegionalDefaultShortcuts> by lazy {
            val feature =
                FeatureHolder(
                    FxNimbus.getSdk,
                    "regional-default-shortcuts",
                ) { variables, sharedPreferences ->
                    RegionalDefaultShortcuts(variables, sharedPreferences)
                }
            return@lazy feature
        }

        /**
         * The id remote-search-configuration is a separate id from the search config holder
         * further down.
         */
        val remoteSearchConfiguration: FeatureHolder<RemoteSearchConfiguration> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "remote-search-configuration") { variables, sharedPreferences ->
                RemoteSearchConfiguration(variables, sharedPreferences)
            }
            return@lazy feature
        }

        val remoteTabManagement: FeatureHolder<RemoteTabManagement> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "remote-tab-management") { variables, sharedPreferences ->
                RemoteTabManagement(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * safeBrowsingRealTime uses a camelCase id, while its sibling safeBrowsingV5 uses the
         * hyphenated safe-browsing-v5.
         */
        val safeBrowsingRealTime: FeatureHolder<SafeBrowsingRealTime> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "safeBrowsingRealTime") { variables, sharedPreferences ->
                SafeBrowsingRealTime(variables, sharedPreferences)
            }
            return@lazy feature
        }

        val safeBrowsingV5: FeatureHolder<SafeBrowsingV5> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "safe-browsing-v5") { variables, sharedPreferences ->
                SafeBrowsingV5(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * This is the longest property and id pair, which is why the call is wrapped; the id is
         * identical to the property.
         */
        val sameDocumentNavigationOverridesLoadType: FeatureHolder<SameDocumentNavigationOverridesLoadType> by lazy {
            val feature =
                FeatureHolder(
                    FxNimbus.getSdk,
                    "sameDocumentNavigationOverridesLoadType",
                ) { variables, sharedPreferences ->
                    SameDocumentNavigationOverridesLoadType(variables, sharedPreferences)
                }
            return@lazy feature
        }

        /**
         * The id carries a nimbus- prefix and hyphens that the property name lacks, so lookups
         * must use nimbus-search-config-v3.
         */
        val searchConfigV3: FeatureHolder<SearchConfigV3> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "nimbus-search-config-v3") { variables, sharedPreferences ->
                SearchConfigV3(variables, sharedPreferences)
            }
            return@lazy feature
        }

        val searchExtraParams: FeatureHolder<SearchExtraParams> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "searchExtraParams") { variables, sharedPreferences ->
                SearchExtraParams(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * The id search-optimization-option is hyphenated; the values are SearchOptimizationOption
         * instances.
         */
        val searchOptimizationOption: FeatureHolder<SearchOptimizationOption> by lazy {
            val feature =
                FeatureHolder(
                    FxNimbus.getSdk,
                    "search-optimization-option",
                ) { variables, sharedPreferences ->
                    SearchOptimizationOption(variables, sharedPreferences)
                }
            return@lazy feature
        }

        val sentFromFirefox: FeatureHolder<SentFromFirefox> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "sent-from-firefox") { variables, sharedPreferences ->
                SentFromFirefox(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * The id setup-checklist is hyphenated; the property is setupChecklist.
         */
        val setupChecklist: FeatureHolder<SetupChecklist> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "setup-checklist") { variables, sharedPreferences ->
                SetupChecklist(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * The id shakeToSummarize is camelCase, identical to the property.
         */
        val shakeToSummarize: FeatureHolder<ShakeToSummarize> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "shakeToSummarize") { variables, sharedPreferences ->
                ShakeToSummarize(variables, sharedPreferences)
            }
            return@lazy feature
        }

        val showMoreShortcuts: FeatureHolder<ShowMoreShortcuts> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "show-more-shortcuts") { variables, sharedPreferences ->
                ShowMoreShortcuts(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * The id splash-screen is hyphenated; the values are SplashScreen instances.
         */
        val splashScreen: FeatureHolder<SplashScreen> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "splash-screen") { variables, sharedPreferences ->
                SplashScreen(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * The id suggest-shipped-domains is separate from the imported suggestion feature set's
         * ids.
         */
        val suggestShippedDomains: FeatureHolder<SuggestShippedDomains> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "suggest-shipped-domains") { variables, sharedPreferences ->
                SuggestShippedDomains(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * The id suppressSponsoredTopSites matches the property name.
         */
        val suppressSponsoredTopSites: FeatureHolder<SuppressSponsoredTopSites> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "suppressSponsoredTopSites") { variables, sharedPreferences ->
                SuppressSponsoredTopSites(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * This and the next six holders share the tabGroups prefix, but each has its own id and is
         * read independently. No holder here is built from another.
         */
        val tabGroups: FeatureHolder<TabGroups> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "tabGroups") { variables, sharedPreferences ->
                TabGroups(variables, sharedPreferences)
            }
            return@lazy feature
        }

        val tabGroupsDragAndDrop: FeatureHolder<TabGroupsDragAndDrop> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "tabGroupsDragAndDrop") { variables, sharedPreferences ->
                TabGroupsDragAndDrop(variables, sharedPreferences)
            }
            return@lazy feature
        }

        val tabGroupsLiveReorder: FeatureHolder<TabGroupsLiveReorder> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "tabGroupsLiveReorder") { variables, sharedPreferences ->
                TabGroupsLiveReorder(variables, sharedPreferences)
            }
            return@lazy feature
        }

        val tabGroupsOnboarding: FeatureHolder<TabGroupsOnboarding> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "tabGroupsOnboarding") { variables, sharedPreferences ->
                TabGroupsOnboarding(variables, sharedPreferences)
            }
            return@lazy feature
        }

        val tabGroupsStrip: FeatureHolder<TabGroupsStrip> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "tabGroupsStrip") { variables, sharedPreferences ->
                TabGroupsStrip(variables, sharedPreferences)
            }
            return@lazy feature
        }

        val tabGroupsUngroup: FeatureHolder<TabGroupsUngroup> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "tabGroupsUngroup") { variables, sharedPreferences ->
                TabGroupsUngroup(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * The id tab-management-enhancements is hyphenated, unlike the camelCase tab group ids
         * above.
         */
        val tabManagementEnhancements: FeatureHolder<TabManagementEnhancements> by lazy {
            val feature =
                FeatureHolder(
                    FxNimbus.getSdk,
                    "tab-management-enhancements",
                ) { variables, sharedPreferences ->
                    TabManagementEnhancements(variables, sharedPreferences)
                }
            return@lazy feature
        }

        val tabReloadCover: FeatureHolder<TabReloadCover> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "tabReloadCover") { variables, sharedPreferences ->
                TabReloadCover(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * tabStrip and tabGroupsStrip are separate ids and separate holders.
         */
        val tabStrip: FeatureHolder<TabStrip> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "tabStrip") { variables, sharedPreferences ->
                TabStrip(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * The id terms-of-use-prompt is hyphenated; the values are TermsOfUsePrompt instances.
         */
        val termsOfUsePrompt: FeatureHolder<TermsOfUsePrompt> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "terms-of-use-prompt") { variables, sharedPreferences ->
                TermsOfUsePrompt(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * The id third-party-cookie-blocking is wrapped for width only.
         */
        val thirdPartyCookieBlocking: FeatureHolder<ThirdPartyCookieBlocking> by lazy {
            val feature =
                FeatureHolder(
                    FxNimbus.getSdk,
                    "third-party-cookie-blocking",
                ) { variables, sharedPreferences ->
                    ThirdPartyCookieBlocking(variables, sharedPreferences)
                }
            return@lazy feature
        }

        /**
         * The id tracking-protection-experimentation is hyphenated and wrapped for width.
         */
        val trackingProtectionExperimentation: FeatureHolder<TrackingProtectionExperimentation> by lazy {
            val feature =
                FeatureHolder(
                    FxNimbus.getSdk,
                    "tracking-protection-experimentation",
                ) { variables, sharedPreferences ->
                    TrackingProtectionExperimentation(variables, sharedPreferences)
                }
            return@lazy feature
        }

        /**
         * The id translations matches the property; the values are Translations instances.
         */
        val translations: FeatureHolder<Translations> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "translations") { variables, sharedPreferences ->
                Translations(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * The id uninstall-survey is hyphenated; the property is uninstallSurvey.
         */
        val uninstallSurvey: FeatureHolder<UninstallSurvey> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "uninstall-survey") { variables, sharedPreferences ->
                UninstallSurvey(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * The id user-characteristics is hyphenated; the values are UserCharacteristics instances.
         */
        val userCharacteristics: FeatureHolder<UserCharacteristics> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "user-characteristics") { variables, sharedPreferences ->
                UserCharacteristics(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * A camelCase id wrapped for width; it is identical to the property name.
         */
        val voiceSearchInDisplayMode: FeatureHolder<VoiceSearchInDisplayMode> by lazy {
            val feature =
                FeatureHolder(
                    FxNimbus.getSdk,
                    "voiceSearchInDisplayMode",
                ) { variables, sharedPreferences ->
                    VoiceSearchInDisplayMode(variables, sharedPreferences)
                }
            return@lazy feature
        }

        /**
         * The id wayback-machine is hyphenated; the values are WaybackMachine instances.
         */
        val waybackMachine: FeatureHolder<WaybackMachine> by lazy {
            val feature = FeatureHolder(FxNimbus.getSdk, "wayback-machine") { variables, sharedPreferences ->
                WaybackMachine(variables, sharedPreferences)
            }
            return@lazy feature
        }

        /**
         * The two webcompat holders share a prefix but differ in id style: this one is hyphenated
         * and the next is camelCase.
         */
        val webcompatInterventions: FeatureHolder<WebcompatInterventions> by lazy {
            val feature =
                FeatureHolder(
                    FxNimbus.getSdk,
                    "webcompat-interventions",
                ) { variables, sharedPreferences ->
                    WebcompatInterventions(variables, sharedPreferences)
                }
            return@lazy feature
        }

        /**
         * The id webcompatReporterEnhancements is identical to the property name.
         */
        val webcompatReporterEnhancements: FeatureHolder<WebcompatReporterEnhancements> by lazy {
            val feature =
                FeatureHolder(
                    FxNimbus.getSdk,
                    "webcompatReporterEnhancements",
                ) { variables, sharedPreferences ->
                    WebcompatReporterEnhancements(variables, sharedPreferences)
                }
            return@lazy feature
        }

        /**
         * The last holder in the class. initialize also updates it last, among the app's own
         * holders.
         */
        val weeklyPrivacyNotification: FeatureHolder<WeeklyPrivacyNotification> by lazy {
            val feature =
                FeatureHolder(
                    FxNimbus.getSdk,
                    "weekly-privacy-notification",
                ) { variables, sharedPreferences ->
                    WeeklyPrivacyNotification(variables, sharedPreferences)
                }
            return@lazy feature
        }
    }
}
