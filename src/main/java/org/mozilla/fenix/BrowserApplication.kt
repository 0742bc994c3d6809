/*
 * Creates Components lazily on first access, which onCreate triggers. The crash reporter is
 * installed before the other start-up steps, and FxNimbus receives a lambda, so components.nimbus
 * is read only when that lambda runs.
 */
package org.mozilla.fenix

import android.app.Application
import org.mozilla.fenix.components.Components
import org.mozilla.fenix.nimbus.FxNimbus
import org.mozilla.fenix.privacyreport.PrivacyReportNotificationScheduler

/**
 * The application: owns the app's [Components].
 */
class BrowserApplication : Application() {
    val components by lazy { Components(this) }

    override fun onCreate() {
        super.onCreate()
        components.analytics.crashReporter.install()
        FxNimbus.initialize { components.nimbus }
        PrivacyReportNotificationScheduler.schedule(this)
        components.wifiIntegration.start()
    }
}
