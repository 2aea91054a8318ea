/*
 * Serializable page record used by both page search result types, where the box and subject fields
 * may be null.
 */
package com.welsato.android.photosearch.core.service

import java.io.Serializable

data class PageInfo(
    val page_id: Long,
    val book_id: Long,
    val page_url: String,
    val img_page_box: String?,
    val subject: Int?
) : Serializable
