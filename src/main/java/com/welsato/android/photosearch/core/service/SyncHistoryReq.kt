/*
 * Request whose only field is a request_id string.
 */
package com.welsato.android.photosearch.core.service

data class SyncHistoryReq(
    val request_id:String
)
