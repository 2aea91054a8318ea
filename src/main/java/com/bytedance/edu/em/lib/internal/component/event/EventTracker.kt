package com.bytedance.edu.em.lib.internal.component.event

import android.os.Bundle
import android.util.Log

/**
 * Reports the app's statistics events. There is no statistics server here: each event is written
 * to the log with its parameters.
 */
object EventTracker {

    fun report(event: String, params: Bundle) = onEvent(event, params)

    fun track(event: String, params: Bundle) = onEvent(event, params)

    fun onEvent(event: String, params: Bundle) {
        Log.i("EventTracker", event + " " + params.keySet().associateWith { params.get(it) })
    }
}
