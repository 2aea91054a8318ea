/*
 * One page of search history results plus a boolean more flag.
 */
package com.welsato.android.photosearch.core.service

data class SearchHistoryData(val more: Boolean,
                             val result: List<SearchHistoryResult>)
