/*
 * Payload carried by PageSearchResp, which wraps a PageSearchResult with its request id, type and
 * status.
 */
package com.welsato.android.photosearch.core.service

data class PageSearchData(
    val request_id: String,
    val type: Int,
    val status: Int,
    val result: PageSearchResult
)
