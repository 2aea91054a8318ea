/*
 * Has the same fields as PageSearchData, and also wraps a PageSearchResult with a request id, type
 * and status.
 */
package com.welsato.android.photosearch.core.service

data class PageSearchResultData(
    val request_id: String,
    val type: Int,
    val status: Int,
    val result: PageSearchResult
)
