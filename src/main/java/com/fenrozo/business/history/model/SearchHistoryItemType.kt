/*
 * Kinds of search history row; SearchHistoryListRepository builds only content rows.
 */
package com.fenrozo.business.history.model

enum class SearchHistoryItemType {
    TYPE_TITLE,
    TYPE_CONTENT,
}
