/*
 * Mutable blur-check input; the threshold defaults to 1f and create_time to 0L.
 */
package com.cyrerio.photosearchbiz.photosearch.monitor

import androidx.annotation.Keep

@Keep
class BlurredInput(
    var origin_img_url: String = "",
    var client_img_url: String = "",
    var create_time: Long = 0L,
    var debug: Boolean = false,
    var threshold: Float = 1f
)
