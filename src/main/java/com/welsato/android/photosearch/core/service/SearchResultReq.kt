/*
 * Request naming a search by its request_id, with an integer timeout.
 */
package com.welsato.android.photosearch.core.service

data class SearchResultReq(
    val request_id: String,
    val timeout: Int
)
