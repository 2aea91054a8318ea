/*
 * Reply envelope for pageSearchResult: status code, message and page-search result data.
 */
package com.welsato.android.photosearch.core.service

data class PageSearchResultResp(val status: Int,
                                val msg: String,
                                val data: PageSearchResultData)
