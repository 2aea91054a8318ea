/*
 * Groups a list of item search results under one requestId.
 */
package com.welsato.android.photosearch.core.service

data class WrapItemQuestionSearchResult(
    val requestId:String,
    val itemSearchResults:List<ItemQuestionSearchResult>
)
