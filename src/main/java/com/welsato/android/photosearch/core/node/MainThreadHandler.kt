package com.welsato.android.photosearch.core.node

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Posts callbacks to the main thread under a token, so that everything posted under one token can
 * be dropped at once (PhotoSearchClient clears its event token when it is destroyed).
 */
object MainThreadHandler {
    private val handler = Handler(Looper.getMainLooper())

    fun post(token: Any, block: () -> Unit) {
        handler.postAtTime({ block() }, token, SystemClock.uptimeMillis())
    }

    fun clear(token: Any) {
        handler.removeCallbacksAndMessages(token)
    }
}
