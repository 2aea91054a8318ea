/*
 * Serializable counterpart of PageSearchResult that holds QuestionItem entries, and whose item
 * list may itself be null.
 */
package com.welsato.android.photosearch.core.service

import java.io.Serializable

data class PageQuestionSearchResult(
    val items: List<QuestionItem>?,
    val page_info: PageInfo,
    val is_page_search: Boolean,
    val is_hand_writing: Boolean
) : Serializable
