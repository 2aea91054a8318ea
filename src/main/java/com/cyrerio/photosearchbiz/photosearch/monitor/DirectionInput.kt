/*
 * The same fields as the blur input, without a threshold: URLs, time, debug flag.
 */
package com.cyrerio.photosearchbiz.photosearch.monitor

import androidx.annotation.Keep

@Keep
class DirectionInput(
    var origin_img_url: String = "",
    var client_img_url: String = "",
    var create_time: Long = 0L,
    var debug: Boolean = false
)
