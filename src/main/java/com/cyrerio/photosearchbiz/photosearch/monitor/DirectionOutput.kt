/*
 * check_result starts as an empty FloatArray; elapsed_time defaults to 1L.
 */
package com.cyrerio.photosearchbiz.photosearch.monitor

import androidx.annotation.Keep

@Keep
class DirectionOutput(
    var check_result: FloatArray = FloatArray(0),
    var elapsed_time: Long = 1L //算法检测耗时
)
