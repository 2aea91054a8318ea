package com.welsato.android.photosearch.core.exception

/**
 * 该异常说明当前功能已关闭
 */
class DisabledException(msg: String = "") : Throwable(msg)
