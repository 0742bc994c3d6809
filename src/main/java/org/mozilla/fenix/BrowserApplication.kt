package org.mozilla.fenix

import android.app.Application
import org.mozilla.fenix.components.Components
import org.mozilla.fenix.nimbus.FxNimbus

/**
 * The application: owns the app's [Components].
 */
class BrowserApplication : Application() {
    val components by lazy { Components(this) }

    override fun onCreate() {
        super.onCreate()
        components.analytics.crashReporter.install()
        FxNimbus.initialize { components.nimbus }
        org.mozilla.fenix.privacyreport.PrivacyReportNotificationScheduler.schedule(this)
        components.wifiIntegration.start()
    }
}
