/*
 * Lists media kinds, with UNKNOWN for anything that is not image, video or audio.
 */
package com.fenrozo.common.media.common

enum class MediaType {
    IMAGE, VIDEO, AUDIO, UNKNOWN,
}
