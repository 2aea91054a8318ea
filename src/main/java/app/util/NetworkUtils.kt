/*
 * Reports whether the device has a usable network connection and what kind the active one is,
 * using ConnectivityManager's deprecated NetworkInfo calls. isNetworkConnected scans every
 * network, and isNetworkAvailable simply forwards to it for Java callers. getNetworkType looks
 * only at the active network. Both catch any Throwable and then report offline, as false or NONE.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

object NetworkUtils {
    @Suppress("DEPRECATION")
    fun isNetworkConnected(context: Context): Boolean {

        // Never set to true; the connected case returns directly, so this only supplies the false
        // fallback.
        var result = false

        // Any failure, including the cast when the service lookup fails, ends in false.
        try {
            val cm = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            if (cm != null) {
                val allNetworkInfo = cm.allNetworkInfo
                if (allNetworkInfo != null && allNetworkInfo.size > 0) {
                    for (i in allNetworkInfo.indices) {
                        if (allNetworkInfo[i].state == NetworkInfo.State.CONNECTED) {
                            // A connected VPN alone does not count: with a connected VPN and a
                            // disconnected Wi-Fi entry the loop finishes and false is returned.
                            if (allNetworkInfo[i].type == ConnectivityManager.TYPE_VPN) {
                                continue
                            } else {
                                return true // 只要有可用的网络就返回true
                            }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
        }

        return result
    }

    /** The name the classroom settings and the relation invite check call from Java. */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = isNetworkConnected(context)

    /** The kind of the active network, as the classroom's token refresh reads it: NONE when offline. */
    enum class NetworkType { NONE, WIFI, MOBILE, OTHER }

    @Suppress("DEPRECATION")
    fun getNetworkType(context: Context): NetworkType {
        // A failing lookup is treated like having no active network.
        val info = try {
            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        } catch (e: Throwable) {
            null
        }
        // An active but not yet connected network, for example while connecting, also reports
        // NONE.
        if (info == null || !info.isConnected) {
            return NetworkType.NONE
        }
        // Every other type, such as ethernet, Bluetooth or VPN, maps to OTHER.
        return when (info.type) {
            ConnectivityManager.TYPE_WIFI -> NetworkType.WIFI
            ConnectivityManager.TYPE_MOBILE -> NetworkType.MOBILE
            else -> NetworkType.OTHER
        }
    }
}
