package com.fenrozo.common.utility.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.util.NetworkUtils

/**
 * Network checks of NetworkStatusViewModel: connected (any network but a VPN, as NetworkUtils
 * counts it) and connected over Wi-Fi.
 */
object NetworkUtils2 {
    fun isNetworkConnected(context: Context): Boolean = NetworkUtils.isNetworkConnected(context)

    // False when there is no active network or the state cannot be read (no permission).
    fun isWifiConnected(context: Context): Boolean {
        return try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
            val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        } catch (e: Throwable) {
            false
        }
    }
}
