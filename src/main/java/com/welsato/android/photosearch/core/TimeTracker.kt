/*
 * Measures elapsed time per tag. startTrack stores the elapsedRealtime value, and endTrack returns
 * the milliseconds since then, or 0 when no start was recorded; the entry is kept, so later calls
 * measure from the same start.
 */
package com.welsato.android.photosearch.core

import android.os.SystemClock

import java.util.concurrent.ConcurrentHashMap

object TimeTracker {
    private val timeMap = ConcurrentHashMap<String, Long>()

    @JvmStatic
    fun startTrack(tag: String) {
        timeMap[tag] = SystemClock.elapsedRealtime()
    }

    @JvmStatic
    fun endTrack(tag: String): Long {
        return timeMap[tag]?.let {
            SystemClock.elapsedRealtime() - it
        } ?: 0
    }
}
