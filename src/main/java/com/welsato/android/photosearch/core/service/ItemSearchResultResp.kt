/*
 * Response envelope that pairs a numeric status and message with an ItemSearchResultData payload.
 */
package com.welsato.android.photosearch.core.service

data class ItemSearchResultResp (
    val status: Int,
    val msg: String,
    val data: ItemSearchResultData
)
