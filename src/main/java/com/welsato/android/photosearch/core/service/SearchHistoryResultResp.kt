/*
 * Response carrying a SearchHistoryData payload, plus whatever CommonResultResp declares.
 */
package com.welsato.android.photosearch.core.service

data class SearchHistoryResultResp (
    val data: SearchHistoryData
) : CommonResultResp()
