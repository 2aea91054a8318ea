/*
 * Two modes as plain enum constants: searching with a photo, or picking one.
 */
package com.cyrerio.photosearchbiz.homwork.search.model

enum class Mode {
    PHOTO_SEARCH,
    PICK_PHOTO
}
