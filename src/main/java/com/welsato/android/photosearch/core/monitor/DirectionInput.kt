/*
 * Rectify inputs nested in AlgDirectionData: the same as BlurredInput without threshold.
 */
package com.welsato.android.photosearch.core.monitor

class DirectionInput(
    var origin_img_url: String = "",
    var client_img_url: String = "",
    var create_time: Long = 0,
    var debug: Boolean = false
)
