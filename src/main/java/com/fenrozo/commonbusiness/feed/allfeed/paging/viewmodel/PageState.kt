/*
 * Whole-page states covering loading, pull-to-refresh, error, empty and success results.
 */
package com.fenrozo.commonbusiness.feed.allfeed.paging.viewmodel

enum class PageState {
    /**
     * 请求网络中状态
     */
    LOADING,
    /**
     * 手动下拉状态
     */
    REFRESH,
    /**
     * 请求出错状态
     */
    ERROR,
    /**
     * 请求为空状态
     */
    EMPTY,
    /**
     * 请求成功状态
     */
    SUCCESS
}
