/*
 * Inputs of the blur check, nested as input in AlgBlurredData.
 */
package com.welsato.android.photosearch.core.monitor

class BlurredInput(
    var origin_img_url: String = "",
    var client_img_url: String = "",
    var create_time: Long = 0,
    var debug: Boolean = false,
    var threshold: Float = 1.0f
)
