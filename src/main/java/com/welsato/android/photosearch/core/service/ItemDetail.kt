/*
 * Describes one entry held by Item: image and struct content may each be null, while type,
 * subject, main flag and video list are always present.
 */
package com.welsato.android.photosearch.core.service

import java.io.Serializable

data class ItemDetail(
    val id: Int,
    val img: ImageContent?,
    val struct: StruckContent?,
    val type: Int,
    val subject: Int,
    val is_main: Boolean,
    val videos: List<Video>
) : Serializable
