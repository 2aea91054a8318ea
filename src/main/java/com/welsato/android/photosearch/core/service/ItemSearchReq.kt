/*
 * Search request carrying tos_uri; size defaults to 5 when the caller leaves it out.
 */
package com.welsato.android.photosearch.core.service

data class ItemSearchReq(
    val tos_uri: String,
    val size: Int = 5
)
