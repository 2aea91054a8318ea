/*
 * Kinds of answer history row; AnswerHistoryListRepository builds only content rows.
 */
package com.fenrozo.business.history.model

enum class AnswerHistoryItemType {
    TYPE_TITLE,
    TYPE_CONTENT
}
