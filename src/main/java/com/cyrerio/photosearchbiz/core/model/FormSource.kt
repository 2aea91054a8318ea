/*
 * Enumerates three fixed source values: two for search items and one for history.
 */
package com.cyrerio.photosearchbiz.core.model

enum class FormSource {
    PHOTO_SEARCH_ITEM,
    PHOTO_SEARCH_ITEM_NEW_GUIDE,
    PHOTO_SEARCH_HISTORY
}
