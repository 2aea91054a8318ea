/*
 * Serializable video record with id, title and byte_video_id strings.
 */
package com.welsato.android.photosearch.core.service

import java.io.Serializable

data class Video(
    val id:String,
    val title: String,
    val byte_video_id:String
) :Serializable
