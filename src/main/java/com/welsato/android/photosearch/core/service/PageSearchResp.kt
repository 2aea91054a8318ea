/*
 * Top-level page search response that surrounds a PageSearchData payload with a status and message
 * fields.
 */
package com.welsato.android.photosearch.core.service

data class PageSearchResp(
    val status: Int,
    val msg: String,
    val msg_info: String,
    val data: PageSearchData
)
