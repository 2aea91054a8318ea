/*
 * Paging input for PhotoSearchService.searchHistory, giving page number and page size.
 */
package com.welsato.android.photosearch.core.service

data class SearchHistoryReq(val page: Int,
                            val size: Int)
