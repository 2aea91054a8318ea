/*
 * Where a picture came from; NULL is an ordinary enum constant, not Kotlin null.
 */
package com.cyrerio.photosearchbiz.homwork.search.model

enum class PicFrom{
    CAMERA,
    GALLERY,
    SAMPLE,
    NULL
}
