/*
 * Callbacks for the search client: start, completion, failure with a parsed message, and page or
 * item search results. EventListener posts each call through MainThreadHandler and passes a
 * failure's throwable through transform before parsing it.
 */
package com.welsato.android.photosearch.core.listener

import com.welsato.android.photosearch.core.search.SearchResult
import com.welsato.android.photosearch.core.service.PageQuestionSearchResult
import com.welsato.android.photosearch.core.service.WrapItemQuestionSearchResult

interface IClientListener {

    fun onStart()

    fun onComplete(searchResult: SearchResult)

    fun onFail(msg: String, throwable: Throwable?)

    fun onPageSearchSuccess(pageQuestionSearchResult: PageQuestionSearchResult)

    fun onItemSearchSuccess(wrapItemQuestionSearchResults: WrapItemQuestionSearchResult)
}
