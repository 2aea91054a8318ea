/*
 * Pairs an UploadSign with a bucket name and a prefix string.
 */
package com.welsato.android.photosearch.core.service

data class UploadSignData(
    val sign:UploadSign,
    val bucket:String,
    val prefix:String
)
