/*
 * Rectify-check record that AlgMonitor.monitorDirection serializes with Gson; property names
 * become the JSON keys.
 */
package com.welsato.android.photosearch.core.monitor

import com.ss.android.common.applog.AppLog

/**
 * Unlike AlgBlurredData, this is not a data class, and event, input and output can be reassigned.
 */
class AlgDirectionData(
    val did: String = AppLog.getServerDeviceId() ?: "",
    val uid: String = AppLog.getUserId() ?: "",
    val action_type: String = "em_rectify",
    var event: String = Track.Event.ALGORITHM_CLIENT,
    var input: DirectionInput = DirectionInput(),
    var output: DirectionOutput = DirectionOutput()
)
