/*
 * Strategies for combining a local cache with network requests, and how many callbacks each gives.
 */
package com.fenrozo.commonbusiness.feed.component

enum class CacheType {
    CACHE_AND_NETWORK,//本地缓存和网络请求同时进行，可进行多次callback
    NETWORK_ONLY,//在网络请求结束以后进行本地缓存，单次callback
    CACHE_ONLY,//加载本地缓存，单次callback
    CACHE_ON_NETWORK_FAILED,//本地缓存与网络请求的混合模式，但不能进行多次callback
}
