package com.fenrozo.business.studyroom.receicer

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/**
 * Watches for the home key while a page is shown: the system closes its dialogs with the reason
 * "homekey" when the user presses it. The page registers it while resumed.
 */
class HomeWatcherReceiver(private val activity: Activity) : BroadcastReceiver() {

    private var onHomeKeyPressed: (() -> Unit)? = null
    private var registered = false

    fun setOnHomeKeyPressed(action: () -> Unit) {
        onHomeKeyPressed = action
    }

    fun registerHomeKeyReceiver() {
        if (registered) return
        @Suppress("DEPRECATION")
        ContextCompat.registerReceiver(activity, this, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS),
            ContextCompat.RECEIVER_EXPORTED)
        registered = true
    }

    fun unregisterHomeKeyReceiver() {
        if (!registered) return
        activity.unregisterReceiver(this)
        registered = false
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        @Suppress("DEPRECATION")
        if (intent?.action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS && intent.getStringExtra("reason") == "homekey") {
            onHomeKeyPressed?.invoke()
        }
    }
}
