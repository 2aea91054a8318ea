/*
 * Blur check result and elapsed_time, nested as output in AlgBlurredData.
 */
package com.welsato.android.photosearch.core.monitor

class BlurredOutput(
    var check_result: Float = 1.0f,
    var elapsed_time: Long = 1
)
