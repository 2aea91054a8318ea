/*
 * Blur-check record that AlgMonitor.monitorBlurred serializes with Gson; property names become the
 * JSON keys.
 */
package com.welsato.android.photosearch.core.monitor

import com.ss.android.common.applog.AppLog

/**
 * did and uid are read from AppLog at each construction, and are empty when null.
 */
data class AlgBlurredData(
    val did: String = AppLog.getServerDeviceId() ?: "",
    val uid: String = AppLog.getUserId() ?: "",
    val action_type: String = "em_blurred",
    val event: String = Track.Event.ALGORITHM_CLIENT,
    val input: BlurredInput = BlurredInput(),
    val output: BlurredOutput = BlurredOutput()
)
