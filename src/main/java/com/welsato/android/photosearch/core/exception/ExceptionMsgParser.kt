package com.welsato.android.photosearch.core.exception

import e.c.g.f_2
import java.util.concurrent.TimeoutException

object ExceptionMsgParser {

    fun parse(throwable: Throwable): String {
        return when (throwable) {
            is TimeoutException -> "连接超时，请重试"
            is NetworkException -> "网络异常，请重试"
            is SearchRpcException -> "RPC网络异常，请重试"
            else -> "未知错误，请重试"
        }
    }

    /**
     * f_2 becomes SearchRpcException; a TimeoutException or NetworkException is kept as it is, so
     * parse still gives its message; every other throwable is wrapped in a plain Exception, which
     * parse reports as unknown.
     */
    fun transform(throwable: Throwable): Throwable {
        return when (throwable) {
            is f_2 -> {
                SearchRpcException(throwable.message
                    ?: "RPC网络异常，请重试")
            }
            is TimeoutException, is NetworkException -> throwable
            else -> Exception(throwable)
        }
    }
}
