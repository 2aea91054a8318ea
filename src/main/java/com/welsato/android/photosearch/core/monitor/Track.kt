/*
 * Event name used as AlgMonitor's report key and as the records' default event.
 */
package com.welsato.android.photosearch.core.monitor

object Track {
    object Event {
        const val ALGORITHM_CLIENT = "algorithm_client"
    }
}
