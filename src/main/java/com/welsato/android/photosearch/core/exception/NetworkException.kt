package com.welsato.android.photosearch.core.exception

/**
 * 检测网络错误
 */
class NetworkException(msg: String = "") : Throwable(msg)
