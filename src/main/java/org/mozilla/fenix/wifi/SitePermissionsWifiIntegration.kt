/*
 * Keeps an autoplay status that starts BLOCKED and becomes ALLOWED or BLOCKED from a connection
 * flag. start registers a callback for Wi-Fi networks, which passes true when one becomes
 * available and false when one is lost to a listener built from this object. The status stays
 * BLOCKED until start has been called and an event has arrived.
 */
package org.mozilla.fenix.wifi

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import mozilla.components.concept.engine.permission.SitePermissions.AutoplayStatus
import org.mozilla.fenix.nimbus.DefaultBrowserPromptLambda3

/**
 * Lets pages autoplay media only while the device is on Wi-Fi.
 */
class SitePermissionsWifiIntegration(private val context: Context) {
    var autoplay = AutoplayStatus.BLOCKED
        private set

    /**
     * It is lazy, so the listener is built on the first network event and not when the object is
     * constructed.
     */
    private val wifiConnectedListener by lazy { DefaultBrowserPromptLambda3(this).invoke() }

    fun adjustSitePermissions(connected: Boolean) {
        autoplay = if (connected) AutoplayStatus.ALLOWED else AutoplayStatus.BLOCKED
    }

    fun start() {
        val request = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build()
        // The !! throws if the system service is missing. The callback is not unregistered
        // anywhere in this class.
        context.getSystemService(ConnectivityManager::class.java)!!.registerNetworkCallback(
            request,
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) = wifiConnectedListener(true)

                override fun onLost(network: Network) = wifiConnectedListener(false)
            },
        )
    }
}
