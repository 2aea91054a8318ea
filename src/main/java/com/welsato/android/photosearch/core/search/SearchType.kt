/*
 * Distinguishes searching a whole page from searching a single item.
 */
package com.welsato.android.photosearch.core.search

enum class SearchType {
    PAGE_SEARCH,
    ITEM_SEARCH
}
