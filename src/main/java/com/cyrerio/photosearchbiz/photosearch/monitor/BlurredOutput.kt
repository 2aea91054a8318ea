/*
 * Mutable blur-check result; both fields default to one.
 */
package com.cyrerio.photosearchbiz.photosearch.monitor

import androidx.annotation.Keep

@Keep
class BlurredOutput(
    //模糊度值
    var check_result: Float = 1f,
    //算法检测耗时
    var elapsed_time: Long = 1L
)
