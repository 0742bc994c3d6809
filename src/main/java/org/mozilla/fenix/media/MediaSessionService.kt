/*
 * A started, unbound service that hands each start intent to the media feature's delegate, plus an
 * observer of browser state that starts this service with the play action. The observer reports at
 * most once per instance: the first time the selected tab has autoplay media, and then plays only
 * if Wi-Fi integration allows autoplay.
 */
package org.mozilla.fenix.media

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.concept.engine.permission.SitePermissions.AutoplayStatus
import mozilla.components.feature.media.service.MediaSessionServiceDelegate
import org.mozilla.fenix.ext.components

/**
 * Plays or pauses the page's media; its notification offers the other action.
 */
class MediaSessionService : Service() {
    /**
     * The delegate is created lazily, on the first start command.
     */
    val delegate by lazy { MediaSessionServiceDelegate(this, MediaSessionServiceDelegate.Player()) }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        delegate.onStartCommand(intent)
        return START_NOT_STICKY
    }

    /**
     * Starts playing once the selected tab's page has autoplay media, when the Wi-Fi integration allows autoplay.
     */
    class AutoplayObserver(private val context: Context) : (BrowserState) -> Unit {
        private var reported = false

        override fun invoke(state: BrowserState) {
            if (reported || state.selectedTab?.content?.autoplayMedia != true) return
            // Set before the autoplay check, so a page seen while autoplay is not allowed still
            // uses up the single report.
            reported = true
            if (context.components.wifiIntegration.autoplay == AutoplayStatus.ALLOWED) {
                context.startService(
                    Intent(context, MediaSessionService::class.java).setAction(MediaSessionServiceDelegate.ACTION_PLAY),
                )
            }
        }
    }
}
