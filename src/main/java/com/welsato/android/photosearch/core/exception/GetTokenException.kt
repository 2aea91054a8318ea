package com.welsato.android.photosearch.core.exception

/**
 * 获取token异常
 */
class GetTokenException(msg: String = "") : Throwable(msg)
