/*
 * Upload credentials: access key, signature and an expiry time kept as a String.
 */
package com.welsato.android.photosearch.core.service

data class UploadSign(
    val access_key:String,
    val signature:String,
    val expired_time:String
)
