package com.fenrozo.commonbusiness.feed.component

/**
 * 数据刷新类型，
 * 初始化：下拉刷新
 * 更多：上拉加载更多
 */
enum class DataRefreshType {
    INIT,//刷新数据
    MORE //更多数据
}
