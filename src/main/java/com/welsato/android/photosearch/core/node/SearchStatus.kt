/*
 * Integer status codes of a page search; PageSearchNode checks only SEARCH_SUCCESS to skip
 * polling.
 */
package com.welsato.android.photosearch.core.node

object SearchStatus {

    /**
     * 未知
     */
    const val UNKNOWN = 0

    /**
     * 搜索中
     */
    const val SEARCHING = 10

    /**
     * 搜索失败
     */
    const val SEARCH_FAIL = 15

    /**
     * 搜索成功
     */
    const val SEARCH_SUCCESS = 20
}
