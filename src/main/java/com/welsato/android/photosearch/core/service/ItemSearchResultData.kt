/*
 * Has the same four fields as ItemSearchData, including its list of ItemSearchResult hits.
 */
package com.welsato.android.photosearch.core.service

data class ItemSearchResultData(
    val request_id: String,
    val type: Int,
    val status: Int,
    val result: List<ItemSearchResult>
)
