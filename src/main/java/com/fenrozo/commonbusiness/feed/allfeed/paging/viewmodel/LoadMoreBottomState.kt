/*
 * Footer states while loading more: loading, error, or success with no footer shown.
 */
package com.fenrozo.commonbusiness.feed.allfeed.paging.viewmodel

enum class LoadMoreBottomState {
    /**
     * 正在请求网络中,底部loading状态
     */
    LOADING,
    /**
     * 请求网络数据出错,底部请求出错提示状态
     */
    ERROR,
    /**
     * 请求网络数据为空,即直接到底的请求返回,则不显示底部状态提示
     */
    SUCCESS
}
