package com.welsato.android.photosearch.core.exception

/**
 * 该异常是由于获取上传签名失败导致
 */
class GetUploadSignException(msg: String = "") : Throwable(msg)
