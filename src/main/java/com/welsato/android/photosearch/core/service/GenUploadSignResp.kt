/*
 * Response holding status, message text and the upload signature data.
 */
package com.welsato.android.photosearch.core.service

data class GenUploadSignResp(
    val status: Int,
    val msg: String,
    val msg_info: String,
    val data: UploadSignData
)
