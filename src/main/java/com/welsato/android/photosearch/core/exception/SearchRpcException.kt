package com.welsato.android.photosearch.core.exception

/**
 * 该异常是由于RPC请求错误导致
 */
class SearchRpcException(msg: String = "") : Exception(msg)
