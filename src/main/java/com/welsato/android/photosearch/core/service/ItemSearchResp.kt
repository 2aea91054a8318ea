/*
 * Top-level search response: status and two message strings wrapping a non-null ItemSearchData
 * payload.
 */
package com.welsato.android.photosearch.core.service

data class ItemSearchResp(
    val status: Int,
    val msg: String,
    val msg_info: String,
    val data: ItemSearchData
)
