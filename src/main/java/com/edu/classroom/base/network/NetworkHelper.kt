/*
 * Keeps the current network type and tells the EventListeners in its list when connectivity
 * changes. On first access the object reads the type and registers a receiver for connectivity
 * broadcasts. Each broadcast calls refreshNetworkState, which re-reads the type and posts
 * NetworkChangeNotifier to the main thread.
 */
package com.edu.classroom.base.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import classroom.config.ClassroomConfig
import app.network3.EventListener
import com.sdk.common.utility.NetworkUtils

object NetworkHelper {
    private val appContext: Context = ClassroomConfig.getInstance().appContext.applicationContext
    private val connectivityManager: ConnectivityManager =
        appContext.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val listeners: MutableList<EventListener> = mutableListOf()

    var networkType: NetworkUtils.NetworkType = NetworkUtils.getNetworkType(appContext)
        private set

    /**
     * Filters on the action so that only connectivity broadcasts trigger a refresh.
     */
    private val networkStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
                refreshNetworkState()
            }
        }
    }

    fun refreshNetworkState() {
        try {
            connectivityManager.activeNetworkInfo?.run {
                isAvailable
            }
            networkType = NetworkUtils.getNetworkType(appContext)
            // Removing the pending post before re-posting debounces bursts: broadcasts less than
            // 100 ms apart produce one notification.
            handler.removeCallbacks(NetworkChangeNotifier)
            handler.postDelayed(NetworkChangeNotifier, 100L)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Declared before init so it exists before the receiver is registered.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    init {
        connectivityManager.activeNetworkInfo?.run {
            isAvailable
        }
        try {
            val intentFilter = IntentFilter()
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            appContext.registerReceiver(networkStateReceiver, intentFilter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private object NetworkChangeNotifier : Runnable {
        override fun run() {
            listeners.forEach {
                // Reads networkType when it runs, so listeners get the latest value.
                it.onEvent(NetworkHelper.networkType)
            }
        }
    }
}
