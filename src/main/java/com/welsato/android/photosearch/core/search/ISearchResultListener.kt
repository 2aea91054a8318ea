/*
 * Listener whose completion callback receives a wrapped item search result.
 */
package com.welsato.android.photosearch.core.search

import com.welsato.android.photosearch.core.service.WrapItemQuestionSearchResult

abstract class ISearchResultListener : IRespResultListener<WrapItemQuestionSearchResult>()
