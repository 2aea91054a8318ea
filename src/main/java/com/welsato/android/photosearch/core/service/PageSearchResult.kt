/*
 * Serializable page search result that holds a non-null Item list, the page's PageInfo and two
 * search flags.
 */
package com.welsato.android.photosearch.core.service

import java.io.Serializable

data class PageSearchResult(
    val items: List<Item>,
    val page_info: PageInfo,
    val is_page_search: Boolean,
    val is_hand_writing: Boolean
) : Serializable
