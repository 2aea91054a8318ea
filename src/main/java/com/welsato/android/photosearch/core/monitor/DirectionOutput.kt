/*
 * Rectify output in AlgDirectionData; Gson writes check_result as a JSON array.
 */
package com.welsato.android.photosearch.core.monitor

class DirectionOutput(
    var check_result: FloatArray = floatArrayOf(),
    var elapsed_time: Long = 1
)
