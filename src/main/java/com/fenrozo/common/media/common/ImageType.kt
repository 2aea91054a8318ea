/*
 * Enumerates the three image formats JPEG, WEBP and PNG as constants.
 */
package com.fenrozo.common.media.common

enum class ImageType {
    JPEG,
    WEBP,
    PNG,
}
