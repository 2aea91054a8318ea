/*
 * Result listener whose completion callback receives the search history data.
 */
package com.welsato.android.photosearch.core.search

import com.welsato.android.photosearch.core.service.SearchHistoryData

abstract class ISearchHistoryResultListener : IRespResultListener<SearchHistoryData>()
