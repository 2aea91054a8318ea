/*
 * Holds one search history record: pics, request id, total count and creation time.
 */
package com.welsato.android.photosearch.core.service

data class SearchHistoryResult(
    val pics:String,
    val request_id:String,
    val total:Int,
    val create_time:Long
)
