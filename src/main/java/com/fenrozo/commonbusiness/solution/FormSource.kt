/*
 * Where a form was opened from; Serializable so it can travel in a Bundle.
 */
package com.fenrozo.commonbusiness.solution

import java.io.Serializable

/**
 * 表单来源
 */
enum class FormSource : Serializable {
    PHOTO_SEARCH_ITEM,
    PHOTO_SEARCH_ITEM_NEW_GUIDE,
    PHOTO_SEARCH_HISTORY,
}
