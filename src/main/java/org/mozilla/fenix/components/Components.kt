/*
 * Holds the app's shared services as properties built on first use, so start-up pays only for what
 * it reads. Some depend on others: reading useCases builds core with its store and engine, and
 * nimbus reads settings first. The lazy properties use Kotlin's default synchronized mode, so each
 * is built at most once even when threads race. Only applicationScope is made together with the
 * object itself.
 */
package org.mozilla.fenix.components

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import mozilla.components.support.remotesettings.RemoteSettingsService
import org.mozilla.fenix.components.lens.LensImageSearch
import org.mozilla.fenix.home.blocklist.BlocklistHandler
import org.mozilla.fenix.nimbus.LocalNimbus
import org.mozilla.fenix.perf.AppLinkIntentLaunchTypeProvider
import org.mozilla.fenix.perf.AppStartReasonProvider
import org.mozilla.fenix.perf.StartupActivityLog
import org.mozilla.fenix.perf.StartupStateProvider
import org.mozilla.fenix.perf.StrictModeManager
import org.mozilla.fenix.utils.Settings
import org.mozilla.fenix.wifi.SitePermissionsWifiIntegration

/**
 * The app's components, created once by the application.
 */
class Components(val context: Context) {
    val settings by lazy { Settings(context) }
    val nimbus by lazy { LocalNimbus(context, settings.preferences) }
    val performance by lazy { PerformanceComponent() }
    val strictMode by lazy { StrictModeManager() }
    /**
     * SupervisorJob lets one child coroutine fail without cancelling the scope's other children.
     */
    val applicationScope = CoroutineScope(SupervisorJob())
    val buildMetadata: String by lazy {
        // Falls back to an empty string when the package info has no version name.
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    }
    val startupActivityLog by lazy { StartupActivityLog() }
    val appStartReasonProvider by lazy { AppStartReasonProvider() }
    /**
     * Holds the Lazy itself rather than delegating to it, so callers read .value and can pass the
     * service on before it is built.
     */
    val remoteSettingsService = lazy { RemoteSettingsService(context) }

    /**
     * Each of these casts whatever its ComponentsExternalSyntheticLambda returns for this object;
     * a value of another type throws ClassCastException on first access.
     */
    val analytics by lazy { ComponentsExternalSyntheticLambda2(this, 0).invoke() as Analytics }
    val startupStateProvider by lazy { ComponentsExternalSyntheticLambda19(this, 0).invoke() as StartupStateProvider }
    val appLinkIntentLaunchTypeProvider by lazy {
        ComponentsExternalSyntheticLambda20(this, 0).invoke() as AppLinkIntentLaunchTypeProvider
    }
    val blocklistHandler by lazy { ComponentsExternalSyntheticLambda21(this, 0).invoke() as BlocklistHandler }
    val core by lazy { ComponentsExternalSyntheticLambda22(this, 0).invoke() as Core }
    /**
     * Built from core's store and engine, so reading it first also builds core.
     */
    val useCases by lazy { UseCases(context, core.store, core.engine) }
    val appStore by lazy { ComponentsExternalSyntheticLambda23(this, 0).invoke() as AppStore }
    val lensImageUploader by lazy { ComponentsExternalSyntheticLambda24(this, 0).invoke() as LensImageUploader }
    val lensImageSearch by lazy { ComponentsExternalSyntheticLambda25(this).invoke() as LensImageSearch }
    val fxSuggest by lazy { ComponentsExternalSyntheticLambda26(this, 0).invoke() as FxSuggest }
    val wifiIntegration by lazy { SitePermissionsWifiIntegration(context) }
}
