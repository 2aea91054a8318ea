/*
 * One search hit: a Long id, a subject, and html, image and struct content, any of which may be
 * null.
 */
package com.welsato.android.photosearch.core.service

import java.io.Serializable

data class ItemSearchResult(
    val id: Long,
    val html: HtmlContent?,
    val img: ImageContent?,
    val struct: StruckContent?,
    val subject: Int
) : Serializable
