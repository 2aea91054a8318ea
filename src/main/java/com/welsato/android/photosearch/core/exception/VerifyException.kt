package com.welsato.android.photosearch.core.exception

/**
 * 校验失败
 */
class VerifyException(msg: String = "") : Throwable(msg)
