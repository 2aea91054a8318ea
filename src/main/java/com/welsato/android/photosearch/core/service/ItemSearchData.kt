/*
 * Payload inside ItemSearchResp: request id, type, status and the list of ItemSearchResult hits.
 */
package com.welsato.android.photosearch.core.service

data class ItemSearchData(
    val request_id: String,
    val type: Int,
    val status: Int,
    val result: List<ItemSearchResult>
)
