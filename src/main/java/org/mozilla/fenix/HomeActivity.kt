package org.mozilla.fenix

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import org.ixravio.ironfox.updater.UpdateUi
import org.ixravio.ironfox.utils.showDohMigrationMessageIfNeeded
import org.mozilla.fenix.GleanMetrics.TrackingProtection

/**
 * The launcher activity: a single activity whose NavHost starts at the home screen.
 */
class HomeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        showDohMigrationMessageIfNeeded()
        if (savedInstanceState == null) openPrivacyReport(intent)
        addOnNewIntentListener(::openPrivacyReport)
    }

    override fun onResume() {
        super.onResume()
        UpdateUi.checkAutomatically(this)
    }

    // The weekly privacy report's notification opens the list of blocked trackers.
    private fun openPrivacyReport(intent: Intent?) {
        if (intent?.action != Intent.ACTION_VIEW || intent.data != Uri.parse("fenix://privacy_report")) return
        TrackingProtection.privacyReportTapped.record()
        (supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment).navController
            .navigate(R.id.trackingProtectionFragment)
    }
}
